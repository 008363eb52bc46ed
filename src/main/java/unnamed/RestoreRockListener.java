/*
 * Acts only on animation end, handing the whole reset to the static
 * MinerMainActivity.accessResetAfterMining. Start and repeat are no-ops, so the reset waits for
 * the final end.
 */
package unnamed;

import android.view.animation.Animation;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

/**
 * 矿石渐显动画结束后，收起挖矿动画并恢复点击。
 */
public class RestoreRockListener implements Animation.AnimationListener{
    final MinerMainActivity activity;

    public RestoreRockListener(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
	MinerMainActivity.accessResetAfterMining(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
