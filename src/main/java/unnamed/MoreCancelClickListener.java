/*
 * Negative-button listener for the recommended-download dialog. It takes no action, so the button
 * only closes the dialog through the default button behaviour.
 */
package unnamed;

import android.content.DialogInterface;

class MoreCancelClickListener implements android.content.DialogInterface.OnClickListener {
	final MoreRecommendClickListener outer;
	
	MoreCancelClickListener(MoreRecommendClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
