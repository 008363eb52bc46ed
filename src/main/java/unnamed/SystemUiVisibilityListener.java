/*
 * Mirrors system UI visibility changes onto the image viewer's action bar.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.ImageViewerActivity;

public class SystemUiVisibilityListener implements
		View.OnSystemUiVisibilityChangeListener {
	final ImageViewerActivity activity;

	public SystemUiVisibilityListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public void onSystemUiVisibilityChange(int visibility) {
		// When the lowest flag bit is clear the bar is shown, and when it is set the bar is
		// hidden; a null bar is left alone in both cases.
		if ((visibility & 0x1) == 0) {
			if (ImageViewerActivity.getViewerActionBar(this.activity) != null)
				ImageViewerActivity.getViewerActionBar(this.activity).show();
		} else if (ImageViewerActivity.getViewerActionBar(this.activity) != null)
			ImageViewerActivity.getViewerActionBar(this.activity).hide();
	}
}
