/*
 * Click listener for the MinerTaskDoActivity confirm dialog that first dismisses the dialog and
 * then cancels the running download through cancelDownload.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;

public class MinerTaskDoDismissAndCancelClickListener implements View.OnClickListener {

    final MinerTaskDoActivity activity;

    public MinerTaskDoDismissAndCancelClickListener(
            MinerTaskDoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MinerTaskDoActivity.getConfirmDialog(this.activity).dismiss();
        MinerTaskDoActivity.cancelDownload(this.activity);
    }

}
