package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.duowan.mobile.minersdk.activity.MinerWebTaskActivity;

/**
 * The web task page's JavaScript object "demo": the page calls demo.taskDone() when its task is
 * done, which returns RESULT_OK to the task screen (so the award can be claimed) and closes the page.
 */
public final class WebTaskActivityHolder {
	
final MinerWebTaskActivity activity;
public WebTaskActivityHolder(MinerWebTaskActivity webTaskActivity) {
	activity = webTaskActivity;
}

@JavascriptInterface
public void taskDone() {
	activity.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	});
}
}
