/*
 * The checkbox is read at click time, not when the listener is built.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.util.MainSetting;

/**
 * 退出对话框的确认按钮：勾选“不再提示”时记住该选择，然后关闭对话框并退出挖矿。
 */
public class ExitConfirmListener implements View.OnClickListener {
    final MinerMainActivity activity;
    final CheckBox box;

    public ExitConfirmListener(MinerMainActivity activity, CheckBox box){
	this.activity = activity;
	this.box = box;
    }

    @Override
    public void onClick(View v) {
	if (box.isChecked()) {
	    // Written only when checked, so an unchecked box never clears an earlier true.
	    MainSetting.setExitPromptDilogNotShow(activity, true);
	}
	MinerMainActivity.getExitDialog(activity).dismiss();
	activity.finish();
    }
}
