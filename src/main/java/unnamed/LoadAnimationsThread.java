/*
 * Background thread that builds the main screen's five frame animations from bitmap resources
 * through ImageViewUtils.transAnimationDrawable and stores each on the activity. It then sums each
 * animation's frame durations into a matching total. When all are done it posts message 12, which
 * MainActivityHandler uses to set the task entry flag. Together with message 11 from
 * LoadBackgroundThread, this lets the handler reveal the content once both loads finish.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.util.ImageViewUtils;

public class LoadAnimationsThread extends Thread{
    final MinerMainActivity activity;

    public LoadAnimationsThread(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
		// Decoding and building the animations happen on this thread. The results reach the UI
		// only through the handler message posted at the end.
		MinerMainActivity.setKnockAnim(activity, ImageViewUtils.transAnimationDrawable(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.miner_anim_knock), 2, 4, 7, 20, true));
		MinerMainActivity.setShowAnim(activity, ImageViewUtils.transAnimationDrawable(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.miner_anim_show), 4, 5, 18, 20, true));
		MinerMainActivity.setFlashAnim(activity, ImageViewUtils.transAnimationDrawable(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.miner_anim_diamand_normal_flash), 5, 5, 23, 20, true));
		MinerMainActivity.setHammerAnim(activity, ImageViewUtils.transAnimationDrawable(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.miner_anim_hammer), 3, 5, 15, 25, true));
		MinerMainActivity.setDiamandFlashAnim(activity, ImageViewUtils.transAnimationDrawable(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.miner_anim_diamand_flash), 3, 5, 14, 20, true));
		
		// Each total is reset to zero before summing, so running the thread again does not add
		// onto an older total.
		MinerMainActivity.setKnockAnimDuration(activity, 0);
		// A null animation leaves its total at zero instead of throwing inside the loop.
		if (MinerMainActivity.getKnockAnim(activity) != null) {
		    for (int l = 0; l < MinerMainActivity.getKnockAnim(activity).getNumberOfFrames(); l++) {
		    	// Example: frames lasting 20, 20 and 30 ms give a knock total of 70.
		    	MinerMainActivity.addKnockAnimDuration(activity, MinerMainActivity.getKnockAnim(activity).getDuration(l));
		    }
		}
		MinerMainActivity.setShowAnimDuration(activity, 0);
		if (MinerMainActivity.getShowAnim(activity) != null) {
		    for (int l = 0; l < MinerMainActivity.getShowAnim(activity).getNumberOfFrames(); l++) {
		    	MinerMainActivity.addShowAnimDuration(activity, MinerMainActivity.getShowAnim(activity).getDuration(l));
		    }
		}
		MinerMainActivity.setFlashAnimDuration(activity, 0);
		if (MinerMainActivity.getFlashAnim(activity) != null) {
		    for (int l = 0; l < MinerMainActivity.getFlashAnim(activity).getNumberOfFrames(); l++) {
		    	MinerMainActivity.addFlashAnimDuration(activity, MinerMainActivity.getFlashAnim(activity).getDuration(l));
		    }
		}
		MinerMainActivity.setDiamandFlashDuration(activity, 0);
		if (MinerMainActivity.getDiamandFlashAnim(activity) != null) {
		    for (int l = 0; l < MinerMainActivity.getDiamandFlashAnim(activity).getNumberOfFrames(); l++){
		    	MinerMainActivity.addDiamandFlashDuration(activity, MinerMainActivity.getDiamandFlashAnim(activity).getDuration(l));
		    }
		}
		MinerMainActivity.setHammerAnimDuration(activity, 0);
		if (MinerMainActivity.getHammerAnim(activity) != null) {
		    for (int l = 0; l < MinerMainActivity.getHammerAnim(activity).getNumberOfFrames(); l++) {
		    	MinerMainActivity.addHammerAnimDuration(activity, MinerMainActivity.getHammerAnim(activity).getDuration(l));
		    }
		}
		// Message 12 is posted last, so the handler sees it only after every animation and total
		// has been stored.
		MinerMainActivity.getHandler(activity).sendEmptyMessage(12);
    }
}
