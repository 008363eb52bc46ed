/*
 * Shows the image viewer's action bar again when the attached view is clicked, looking the bar up
 * through ImageViewerActivity.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.ImageViewerActivity;

public class ShowBarClickListener implements View.OnClickListener {
	final ImageViewerActivity activity;

	public ShowBarClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ImageViewerActivity.getViewerActionBar(this.activity).show();
	}
}
