/*
 * Closes the image viewer by finishing its activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.ImageViewerActivity;

public class CloseClickListener implements View.OnClickListener {
	final ImageViewerActivity activity;

	public CloseClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
