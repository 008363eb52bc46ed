/*
 * Cancel listener for the recommended-download dialog. It takes no action, so cancelling never
 * starts a download.
 */
package unnamed;

import android.content.DialogInterface;

class MoreCancelListener implements android.content.DialogInterface.OnCancelListener {
	final MoreRecommendClickListener outer;
	
	MoreCancelListener(MoreRecommendClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
	}
}
