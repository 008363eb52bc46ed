/*
 * Runnable that hides the normal flash-diamond image with GONE. It does for that image what
 * HideOverlayTask does for the flash-diamond image.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

public class HideViewTask implements Runnable{
    final MinerMainActivity activity;

    public HideViewTask(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
	MinerMainActivity.getNormalFlashDiamandImg(activity).setVisibility(View.GONE);
    }
}
