/*
 * Click listener that only dismisses the MinerTaskDoActivity confirm dialog and leaves any
 * download running; MinerTaskDoDismissAndCancelClickListener is the one that also cancels it.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;

/**
 * 确认对话框操作监听器
 */
public class MinerTaskDoDismissClickListener implements View.OnClickListener {

    final MinerTaskDoActivity activity;

    public MinerTaskDoDismissClickListener(MinerTaskDoActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭确认对话框
     */
    @Override
    public void onClick(View v) {
        MinerTaskDoActivity.getConfirmDialog(this.activity).dismiss();
    }
}
