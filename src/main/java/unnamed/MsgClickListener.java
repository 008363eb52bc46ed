package unnamed;

import com.duowan.gamebox.app.activities.BroadcastBeanActivity;
import com.duowan.gamebox.app.callbacks.IAsyncCallback;
import com.duowan.gamebox.app.model.SignatureEntityRespone;
import com.duowan.gamebox.app.util.PrefUtils;

/**
 * Result of the hall's sign-in check (SignatureAsyncTask type 0): stores the K豆 total and, for
 * code "1", that today is signed; then refreshes the panel.
 */
public class MsgClickListener implements IAsyncCallback {
	final BroadcastBeanActivity activity;

	public MsgClickListener(BroadcastBeanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute(Object value) {
		SignatureEntityRespone response = (SignatureEntityRespone) value;
		if (response != null) {
			PrefUtils.setKdou(BroadcastBeanActivity.getContext(activity), response.getBean());
			if ("1".equals(response.getCode())) {
				PrefUtils.setSignnatureDay(BroadcastBeanActivity.getContext(activity));
			}
		}
		activity.setData();
	}
}
