/*
 * Start and repeat callbacks do nothing. The end posts to the activity's Handler instead of
 * updating views, so the work runs later on that handler's looper.
 */
package unnamed;

import android.view.animation.Animation;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

/**
 * 宝石飞向财富栏的动画结束后，发消息 4 显示获得的宝石数。
 */
public class DiamandFlyOutListener implements Animation.AnimationListener{
    final MinerMainActivity activity;

    public DiamandFlyOutListener(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
	MinerMainActivity.getHandler(activity).sendEmptyMessage(4);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
