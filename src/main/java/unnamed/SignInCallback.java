/*
 * Handles the sign-in response for the bean screen. A null response is ignored. Otherwise the bean
 * total is shown first, and then the code chooses the outcome. On "1", the sign-in day and bean
 * total are saved to preferences and a dialog shows the days, beans gained, total, first-check and
 * gift values. On "-2", the same values are saved and a message shows the streak and total. Any
 * other code shows the server's reason, or a default retry message when the reason is null.
 */
package unnamed;

import com.duowan.gamebox.app.activities.BroadcastBeanActivity;
import com.duowan.gamebox.app.callbacks.IAsyncCallback;
import com.duowan.gamebox.app.model.SignatureEntityRespone;
import com.duowan.gamebox.app.util.PrefUtils;

public class SignInCallback implements IAsyncCallback {
	final BroadcastBeanActivity activity;

	public SignInCallback(BroadcastBeanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void execute(Object object) {
		if (object != null) {
			// The callback's object must be a SignatureEntityRespone; another type throws a
			// ClassCastException here.
			SignatureEntityRespone data = (SignatureEntityRespone) object;
			if (data != null) {
				activity.coinsView.setText("" + data.getBean());
				if (data.getCode().equals("1")) {
					PrefUtils.setSignnatureDay(BroadcastBeanActivity.getContext(activity));
					PrefUtils.setKdou(BroadcastBeanActivity.getContext(activity), data.getBean());
					activity.showSinatrueDialog("" + data.getDays(),
							data.getGet_bean(), "" + data.getBean(),
							data.getFirst_check(), data.getGift_bean());
				} else if (data.getCode().equals("-2")) {
					// already signed in today
					PrefUtils.setSignnatureDay(BroadcastBeanActivity.getContext(activity));
					PrefUtils.setKdou(BroadcastBeanActivity.getContext(activity), data.getBean());
					activity.showErrorMsg("今天已签到过了，已经连续签到了"
							+ data.getDays() + "天，总K豆为" + data.getBean());
				} else {
					// A null reason falls back to a fixed retry message.
					activity.showErrorMsg(data.getReason() != null ? data
							.getReason() : "签到出错，请稍后重试");
				}
				// Cleared after every non-null response, whatever the code; a null response leaves
				// the flag as it was.
				activity.flag = false;
			}
		}
	}

}
