/*
 * Sends user feedback from FeedbackActivity's menu item. Blank feedback shows a message and leaves
 * the screen open. Otherwise the feedback, contact info and device ANDROID_ID go as Gson JSON to
 * SyncService, are also reported as an analytics event, and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.MenuItem;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.FeedbackActivity;
import com.duowan.gamebox.app.model.MobileFeedback;
import com.duowan.gamebox.app.sync.SyncService;
import com.duowan.gamebox.app.util.CommonHelper;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class FeedbackMenuListener implements MenuItem.OnMenuItemClickListener {

	/** FeedbackActivity初始化变量。 */
	final FeedbackActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param feedbackActivity 参数。
	 */
	public FeedbackMenuListener(final FeedbackActivity feedbackActivity) {
		this.activity = feedbackActivity;
	}

	@Override
	public boolean onMenuItemClick(final MenuItem item) {
		final String feedback = FeedbackActivity.getFeedbackLabel(activity)
				.getText()
				.toString();
		final String contactInfo = FeedbackActivity.getContactLabel(activity)
				.getText()
				.toString();
		// Whitespace-only feedback counts as empty, while contact info may be blank; returning
		// false marks the click as not handled.
		if (feedback.trim().length() <= 0) {
			CommonHelper.display(activity, activity.getResources()
					.getString(R.string.feedback_empty));
			return false;
		} else {
			final MobileFeedback input = new MobileFeedback();
			final String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
			input.setDeviceUUID(android_id);
			input.setFeedback(feedback);
			input.setContactInfo(contactInfo);
			final Gson gson = new Gson();
			final Intent intent = new Intent(activity.getApplicationContext(), SyncService.class);
			// SyncService receives the JSON under the extra key "feedback" with this action, so
			// both strings must match what the service reads.
			intent.putExtra("feedback", gson.toJson(input));
			intent.setAction("com.duowan.gamebox.app.data.feedback");
			activity.startService(intent);
			// Any exception while building or sending the analytics event is ignored, so the
			// activity still finishes.
			try {
				final String contents = "UUID:" + input.getDeviceUUID() + "/r/n" + "contents:" +
						input.getFeedback() + "/r/n" + "contactInfo:" + input.getContactInfo();
				final Map<String, String> map = new HashMap<String, String>();
				map.put("feedback", contents);
				MobclickAgent.onEvent(activity, "feedback", map);
			} catch (Exception e) {

			}
			// The screen closes as soon as the service is started; whether the feedback was
			// actually delivered is not checked.
			activity.finish();
			return true;
		}
	}
}
