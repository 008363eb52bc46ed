/*
 * Sends the answer to the chosen security question for second-step login verification, with the
 * reply handled by a SecurityAnswerResultListener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.duowan.gamebox.app.activities.TwiceConfirmActivity.TwiceConfirmTask;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.entity.DynamicToken;

/***
 * 密保问题验证
 */
public class SecurityAnswerListener implements View.OnClickListener {
	final TwiceConfirmActivity activity;
	final DynamicToken token;
	final EditText answerInput;

	public SecurityAnswerListener(TwiceConfirmActivity activity, DynamicToken token, EditText answerInput) {
		this.activity = activity;
		this.token = token;
		this.answerInput = answerInput;
	}

	@Override
	public void onClick(View v) {
		// The answer is written into the token before the empty check, so an empty entry still
		// replaces any earlier answer.
		token.loginSecq.answer = answerInput.getText().toString();
		if (token.loginSecq.answer == null || token.loginSecq.answer.length() == 0) {
			ShowMsg.showMsg(activity.getApplicationContext(), "请输入选择问题的答案");
			answerInput.setFocusable(true);
			answerInput.requestFocus();
			return;
		}
		ShowMsg.showMsg(activity.getApplicationContext(), token.loginSecq.answer);
		SecurityAnswerResultListener resultListener = new SecurityAnswerResultListener(this);
		// The token's question field is the one SecurityQuestionSelectListener sets when a
		// question is picked.
		new TwiceConfirmTask(activity, activity.context, 2, 16, token, resultListener).execute();
	}
}
