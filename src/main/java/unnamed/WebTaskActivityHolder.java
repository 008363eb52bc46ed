package unnamed;

import com.duowan.mobile.minersdk.activity.MinerWebTaskActivity;

/**
 * Holds only a reference to the web task activity and has no behaviour of its own.
 */
public final class WebTaskActivityHolder {
	
final MinerWebTaskActivity activity;
public WebTaskActivityHolder(MinerWebTaskActivity webTaskActivity) {
	activity = webTaskActivity;
}
}
