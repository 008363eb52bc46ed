/*
 * Shows a popup with the current task's hammer count and schedules it to close after a delay.
 */
package unnamed;

import android.view.Gravity;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.view.NumberLayout;

/**
 * 显示获得锤子数量的弹框，并延时关闭
 * 
 */
public class HammerDialogShowRunnable implements Runnable {

    final MinerTaskDoActivity activity;

    public HammerDialogShowRunnable(MinerTaskDoActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Dismissing first closes any popup still showing, so a task without hammers leaves it
        // hidden and otherwise it is set up again from a closed state.
        MinerTaskDoActivity.getRewardPopup(this.activity).dismiss();
        // Only a positive hammer count shows the popup; for example, hammer = 3 sets the hammer
        // icon, draws 3 in the big number style and centres the popup over the scroll view.
        if (MinerTaskDoActivity.getTaskItem(this.activity).hammer > 0) {
            MinerTaskDoActivity.getAnimImage(this.activity).setImageResource(R.drawable.miner_main_icon_hammer);
            MinerTaskDoActivity.getAnimNumber(this.activity).reViewByNumber(MinerTaskDoActivity.getTaskItem(this.activity).hammer, NumberLayout.NUMBER_TYPE_BIG);
            MinerTaskDoActivity.getRewardPopup(this.activity).showAtLocation(MinerTaskDoActivity.getScrollView(this.activity), Gravity.CENTER, 0, 0);
            MinerTaskDoActivity.getRewardPopup(this.activity).update();
            // Handler.postDelayed takes milliseconds, so the popup stays up for
            // Const.DIALOG_ANIM_DURTING ms before HammerDialogDismissRunnable closes it.
            MinerTaskDoActivity.getHandler(this.activity).postDelayed(new HammerDialogDismissRunnable(this), Const.DIALOG_ANIM_DURTING);
        }

    }
}
