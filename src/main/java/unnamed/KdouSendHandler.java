/*
 * Handles two kinds of message for BroadcastSendKdou. A what of -10 asks for the soft keyboard on
 * the message field. Any other value is taken as the outcome of sending a reply, which closes the
 * progress dialog and either finishes the screen with a result or shows an error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.duowan.gamebox.app.activities.BroadcastSendKdou;
import com.duowan.gamebox.app.model.BroadcastPushEntityRespone;
import com.duowan.gamebox.app.util.PrefUtils;

/**
 * 弹出软键盘，并处理发表回复的结果
 */
public class KdouSendHandler extends Handler {

	final BroadcastSendKdou activity;

	public KdouSendHandler(BroadcastSendKdou activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == -10) {
			InputMethodManager manager = (InputMethodManager) activity.messageText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.showSoftInput(activity.messageText, 0);
		} else {
			activity.dimissDialog();
			// When arg1 is not 1 or obj is null, only the dialog closes and nothing else is shown.
			if (msg.arg1 == 1 && msg.obj != null) {
				BroadcastPushEntityRespone rs = (BroadcastPushEntityRespone) msg.obj;
				if (rs.isSuccess()) {
					// 保存K豆，返回结果，结束页面
					PrefUtils.setKdou(BroadcastSendKdou.getContext(activity), rs.getEndBean());
					Intent it = new Intent();
					it.putExtra("bean", activity.replyEntity);
					it.putExtra("position", activity.position);
					it.putExtra("sendToLou", activity.sendToLou);
					activity.setResult(Activity.RESULT_OK, it);
					activity.finish();
				} else {
					activity.showErrorMsg("回复失败，请稍后再试", "", 1);
				}
			}
		}
	}
}
