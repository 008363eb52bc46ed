/*
 * Runnable that hides the flash-diamond image on the main screen with GONE, so the image also
 * stops taking layout space.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

public class HideOverlayTask implements Runnable{
    final MinerMainActivity activity;

    public HideOverlayTask(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
	MinerMainActivity.getFlashDiamandImg(activity).setVisibility(View.GONE);
    }
}
