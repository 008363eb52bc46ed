/*
 * Closes the reward popup of the activity held by the HammerDialogShowRunnable that scheduled it,
 * once the handler delay has passed.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;

class HammerDialogDismissRunnable implements Runnable {
    final HammerDialogShowRunnable receiver;

    HammerDialogDismissRunnable(HammerDialogShowRunnable receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        MinerTaskDoActivity.getRewardPopup(this.receiver.activity).dismiss();
    }
}
