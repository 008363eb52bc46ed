package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.activities.BroadcastPublishedActivity;
import com.duowan.gamebox.app.model.BroadcastPushEntityRespone;

/**
 * Result of publishing (BroadcastAsyncTask mode 0): on success the new broadcast goes back to the
 * hall as "BroadcastEntity" and the screen closes; otherwise an error dialog shows.
 */
public class MessageHandler2 extends Handler {
	final BroadcastPublishedActivity activity;

	public MessageHandler2(BroadcastPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.dimissDialog();
		if (msg.arg1 == 1 && msg.obj != null && ((BroadcastPushEntityRespone) msg.obj).isSuccess()) {
			Intent intent = new Intent();
			intent.putExtra("BroadcastEntity", activity.entity);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			activity.showErrorMsg("发广播失败，请稍后再试");
		}
	}
}
