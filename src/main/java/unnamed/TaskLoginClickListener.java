/*
 * Click handler for the task screen's account dialog. It dismisses the input dialog and reads the
 * typed account. An empty account shows a toast asking for a game account; otherwise the account
 * is passed to requestAward.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;

public class TaskLoginClickListener implements android.view.View.OnClickListener{
    final MinerTaskDoActivity activity;
    final EditText text;

    public TaskLoginClickListener(MinerTaskDoActivity activity, EditText text) {
	this.activity = activity;
	this.text = text;
    }

    @Override
    public void onClick(View arg0) {
	// The dialog is dismissed before the text is checked, so an empty entry still closes it.
	MinerTaskDoActivity.getInputDialog(activity).dismiss();
	String account = text.getText().toString();
	if(TextUtils.isEmpty(account)){
	    Toast.makeText(activity, "请输入游戏账户", Toast.LENGTH_SHORT).show();
	}else {
	    MinerTaskDoActivity.requestAward(activity, account);
	}
    }
}
