/*
 * Sends the hardware token the user typed for second-step login verification once the field is
 * checked as non-empty; the reply goes to a HardwareTokenResultListener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.duowan.gamebox.app.activities.TwiceConfirmActivity.TwiceConfirmTask;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.entity.DynamicToken;

/***
 * 硬件令牌二次验证
 */
public class HardwareTokenConfirmListener implements View.OnClickListener {
	final TwiceConfirmActivity activity;
	final EditText tokenInput;
	final DynamicToken token;

	public HardwareTokenConfirmListener(TwiceConfirmActivity activity, EditText tokenInput, DynamicToken token) {
		this.activity = activity;
		this.tokenInput = tokenInput;
		this.token = token;
	}

	@Override
	public void onClick(View v) {
		String tokenContext = tokenInput.getText().toString();
		// An empty field only shows a prompt and moves focus back to it; no task starts.
		if (tokenContext == null || tokenContext.length() == 0) {
			ShowMsg.showMsg(activity.getApplicationContext(), "请输如硬件令牌");
			tokenInput.setFocusable(true);
			tokenInput.requestFocus();
			return;
		}
		// The typed value is written into the shared token before the task is built, so the task
		// carries it.
		token.tokenContext = tokenContext;
		HardwareTokenResultListener resultListener = new HardwareTokenResultListener(this);
		new TwiceConfirmTask(activity, activity.context, 0, 4, token, resultListener).execute();
	}
}
