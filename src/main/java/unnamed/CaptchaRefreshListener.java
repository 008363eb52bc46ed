/*
 * On click, starts a new TwiceConfirmTask for this confirmation activity with no token, and routes
 * its result to a PicCodeResultListener built around this listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.duowan.gamebox.app.activities.TwiceConfirmActivity.TwiceConfirmTask;
import com.yy.android.udbopensdk.entity.DynamicToken;

public class CaptchaRefreshListener implements View.OnClickListener {
	final TwiceConfirmActivity activity;
	final ImageView captchaView;
	final DynamicToken token;

	public CaptchaRefreshListener(TwiceConfirmActivity activity, ImageView captchaView, DynamicToken token) {
		this.activity = activity;
		this.captchaView = captchaView;
		this.token = token;
	}

	@Override
	public void onClick(View v) {
		// The result listener keeps this listener, and with it the activity, image view and token,
		// within reach.
		PicCodeResultListener resultListener = new PicCodeResultListener(this);
		new TwiceConfirmTask(activity, activity.context, 3, 0, null, resultListener).execute();
	}
}
