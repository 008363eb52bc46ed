/*
 * Start and repeat do nothing. The end calls two static MinerMainActivity accessors in order:
 * first hide the centre view, then show the count.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

/**
 * 锤子飞向财富栏的动画结束后，隐藏中间的锤子并显示增加的锤子数。
 */
public class HammerFlyOutListener implements Animation.AnimationListener{
    final MinerMainActivity activity;
    /**
     * Fixed when the listener is built and passed unchanged to accessShowHammerCounter.
     */
    final int flysize;

    public HammerFlyOutListener(MinerMainActivity activity, int flysize){
	this.activity = activity;
	this.flysize = flysize;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
	MinerMainActivity.getHammerFlagCenter(activity).setVisibility(View.GONE);
	MinerMainActivity.accessShowHammerCounter(activity, flysize);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
