/*
 * Handles the server reply to a security answer check: it records each login ack as the last one,
 * finishes the login on code 0 with login data, refocuses the answer field on code 11, and
 * otherwise shows the reply's own message.
 */
package unnamed;

import com.yy.android.sdkServices.ContextInfo;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.LoginAck;
import com.yy.android.udbopensdk.entity.LoginAck.LoginDataAck;

class SecurityAnswerResultListener implements OnResultListener {
	final SecurityAnswerListener owner;

	SecurityAnswerResultListener(SecurityAnswerListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(IUdbResult result) {
		if (result != null && result instanceof LoginAck) {
			final LoginAck ack = (LoginAck) result;
			// Every LoginAck is stored, failed ones included, before its code is examined.
			ContextInfo.getContext().setLastLogAck(ack);
			final LoginDataAck ldack = ack.loginData;
			switch (ack.resCode) {
			case 0x0:
				// Code 0 without login data shows nothing and does not finish the login.
				if (ldack != null) {
					ShowMsg.showMsg(owner.activity.getApplicationContext(), "登入成功！" + ldack.toString());
					UdbLoginResultListener.loginSucceeded(owner.activity, ack);
				}
				break;
			case 0xB: {
				owner.answerInput.setFocusable(true);
				owner.answerInput.requestFocus();
				ShowMsg.showMsg(owner.activity.getApplicationContext(), "密保问题答案错误");
			}
				break;
			default:
				ShowMsg.showMsg(owner.activity.getApplicationContext(), ack.getResCodeInfo());
				break;
			}
		} else {
			ShowMsg.showMsg(owner.activity.getApplicationContext(), "登入失败，未知错误");
		}
	}

	@Override
	public void onFail(String msg) {
	}
}
