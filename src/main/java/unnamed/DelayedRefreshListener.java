/*
 * On any network reply, posts message 13 to the main screen's handler after 50 ms.
 * MainActivityHandler answers 13 by calling accessOnHammerRefilled, and the entity is never read.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;

public class DelayedRefreshListener implements IReceiverListener{
    final MinerMainActivity activity;

    public DelayedRefreshListener(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void onReceive(AEntity entity) {
    	MinerMainActivity.getHandler(activity).sendEmptyMessageDelayed(13, 50L);
    }
}
