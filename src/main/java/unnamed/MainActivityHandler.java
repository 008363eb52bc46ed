/*
 * Main-thread message handler for the mining screen; each message code either starts an animation
 * step or records that a load finished. Message 11 (background from LoadBackgroundThread) and 12
 * (animations from LoadAnimationsThread) set two entry flags. After the switch, once both flags
 * are set and loading is not yet marked done, the indicator is hidden, the content is shown, the
 * miner init request is sent and the rock intro may appear.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.MainSetting;

public class MainActivityHandler extends Handler {
    final MinerMainActivity activity;
    
    private Context context;	

    public MainActivityHandler(MinerMainActivity activity, Context arg) {
    	this.context = arg;
	    this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
    
    		case 0:
    			MinerMainActivity.accessStartHammerFrameAnim(activity);
		    	break;
			case 11:
				MinerMainActivity.setMarketEntryFlag(activity, true);
				MinerMainActivity.getContentLayout(activity).setBackgroundDrawable(new BitmapDrawable(MinerMainActivity.getBackgroundBitmap(activity)));
				break;
			case 1:
				MinerMainActivity.accessStartKnockAnim(activity);
				break;
			case 2:
				MinerMainActivity.accessStartShowAnim(activity);
		    	break;
				
				
		    case 12:
		    	MinerMainActivity.setTaskEntryFlag(activity, true);
		    	break;
			case 13:
				MinerMainActivity.accessOnHammerRefilled(activity);
				break;
			case 5:
				// 可点击时直接返回，不做加载完成检查
				if (!MinerMainActivity.isCanClick(activity))
					MinerMainActivity.accessRestoreSelectedRock(activity);
				else
					return;
				break;
			// Shows the diamond count that DigResultListener stored, but only while clicking is
			// still disabled during a dig.
			case 4:
				if (!MinerMainActivity.isCanClick(activity))
			    	MinerMainActivity.accessShowDiamandCounter(activity, MinerMainActivity.getDisplayedCount(activity));
				else
					return;
				break;
			// Starts the diamond fly only during a dig; once clicking is re-enabled the message
			// returns at once, skipping the load check and super.
			case 3:
				if (!MinerMainActivity.isCanClick(activity)) 
					MinerMainActivity.accessStartDiamandFly(activity);
				else
					return;
				break;
			case 6:
				MinerMainActivity.accessStartNormalFlash(activity);
		    	break;
		    case 10:
		    	// The error toast appears only when clicking has been re-enabled, while the reset
		    	// after mining runs in either case.
		    	if (MinerMainActivity.isCanClick(activity)) MinerMainActivity.accessShowToastError(activity);
		    	MinerMainActivity.accessResetAfterMining(activity);
		    	break;
		    default:
		    	break;
		}
		
		if (MinerMainActivity.getMarketEntryFlag(activity) && 
	    		MinerMainActivity.getTaskEntryFlag(activity) && 
	    		!MinerMainActivity.isLoadDone(activity)) {
	    	MinerMainActivity.getIndicatorLayout(activity).setVisibility(View.GONE);
	    	MinerMainActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
	    	MinerMainActivity.getContentLayout(activity).bringToFront();
	    	
	    	MinerMainActivity.accessRequestMinerInit(activity);

	    	MinerMainActivity.setLoadDone(activity, true);
	    	// The number of times the intro has been shown is reloaded from MainSetting into Const
	    	// when loading completes.
	    	Const.ROCK_TIP_HAVE_SHOW_TIMES = MainSetting.getRockIntrTimes(activity);
	    	// Example: if the intro has been shown once and Const needs 3 showings, it is shown
	    	// again; at 3 it is not.
	    	if (Const.ROCK_TIP_HAVE_SHOW_TIMES < Const.ROCK_TIP_NEED_SHOW_TIMES) {
	    		MinerMainActivity.accessShowRockIntro(activity);
	    	}

	    }
		super.handleMessage(msg);
    }
}
