/*
 * Processes the server's reply to a dig request on the main mining screen. A parsed code of 1
 * records the diamonds won, takes one hammer from the shared counters in Const, adds the diamonds
 * to them and reports the dig. Any other code or a failed send stores an error code and re-enables
 * clicking. An empty result only re-enables clicking.
 */
package unnamed;

import android.text.TextUtils;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.MiningEntity;
import com.duowan.mobile.minersdk.report.PASReport;
import com.duowan.mobile.minersdk.util.Const;

import org.json.JSONObject;

/**
 * 砸矿后回调。
 */
public class DigResultListener implements IReceiverListener {
	final MinerMainActivity activity;
    
	public DigResultListener(MinerMainActivity activity) {
		this.activity = activity;
    }
	@Override
	public void onReceive(AEntity entity) {
		if (entity.sendStatus == "SUCCESS") {
			String result = ((MiningEntity) entity).getResult();
			int code;
            // An empty result ends the dig without touching the counters or the stored error code.
            if(TextUtils.isEmpty(result)){
            	MinerMainActivity.setCanClick(activity, true);
            }else{
                try {
                    JSONObject json = new JSONObject(result);
                    code = json.getInt("code");
                    if (code == 1) {
                    	// The count is stored first because the diamond total and the report below
                    	// both read it back from the activity.
                    	MinerMainActivity.setDisplayedCount(activity, json.getInt("diamondCount"));
                        // Example: with 5 hammers and 100 diamonds, a reply carrying diamondCount
                        // 3 leaves 4 hammers and 103 diamonds.
                        Const.MY_HAMMER -=  1;
                        Const.MY_DIAMAND +=  MinerMainActivity.getDisplayedCount(activity);
                        // On success canClick is left as it is here; only the other branches set
                        // it back to true.
                        MinerMainActivity.setRockIntact(activity, true);
                        MinerMainActivity.setLastErrorCode(activity, code);
                        PASReport.clickReport(activity, String.format("click/homepage/dig/%1$s", String.valueOf(MinerMainActivity.getDisplayedCount(activity))), "点击/主页/挖矿");
                    } else {
                    	MinerMainActivity.setLastErrorCode(activity, code);
                    	MinerMainActivity.setCanClick(activity, true);
                        // The report path ends with the code instead of a diamond count, e.g. code
                        // 2 gives click/homepage/dig/2.
                        PASReport.clickReport(activity, String.format("click/homepage/dig/%1$s", String.valueOf(MinerMainActivity.getLastErrorCode(activity))), "点击/主页/挖矿");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
        	// A failed send is recorded with the network-exception code from Const.MINER_CODE.
        	MinerMainActivity.setLastErrorCode(activity, Const.MINER_CODE.error_net_exception.getCode());
        	MinerMainActivity.setCanClick(activity, true);
        }
	}
}
