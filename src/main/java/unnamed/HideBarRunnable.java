/*
 * Hides the image viewer's action bar, looked up through ImageViewerActivity, whenever it is run.
 */
package unnamed;

import com.duowan.gamebox.app.activities.ImageViewerActivity;

public class HideBarRunnable implements Runnable {
	final ImageViewerActivity activity;

	public HideBarRunnable(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ImageViewerActivity.getViewerActionBar(this.activity).hide();
	}
}
