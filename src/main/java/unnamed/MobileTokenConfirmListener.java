/*
 * Sends the mobile token the user typed for second-step login verification once the field is
 * non-empty, with the reply handled by a MobileTokenResultListener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.duowan.gamebox.app.activities.TwiceConfirmActivity.TwiceConfirmTask;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.entity.DynamicToken;

/***
 * 手机令牌二次验证
 */
public class MobileTokenConfirmListener implements View.OnClickListener {
	final TwiceConfirmActivity activity;
	final EditText passwordInput;
	final DynamicToken token;

	public MobileTokenConfirmListener(TwiceConfirmActivity activity, EditText passwordInput, DynamicToken token) {
		this.activity = activity;
		this.passwordInput = passwordInput;
		this.token = token;
	}

	@Override
	public void onClick(View v) {
		String tokenContext = passwordInput.getText().toString();
		// With an empty field it prompts, refocuses the input and starts no task.
		if (tokenContext == null || tokenContext.length() == 0) {
			ShowMsg.showMsg(activity.getApplicationContext(), "请输如手机令牌");
			passwordInput.setFocusable(true);
			passwordInput.requestFocus();
			return;
		}
		// The input is stored in the shared token before the task is built, so the task carries
		// it.
		token.tokenContext = tokenContext;
		MobileTokenResultListener resultListener = new MobileTokenResultListener(this);
		new TwiceConfirmTask(activity, activity.context, 1, 2, token, resultListener).execute();
	}
}
