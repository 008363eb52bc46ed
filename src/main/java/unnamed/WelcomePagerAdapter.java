/*
 * Pages through WelcomeActivity's list of prebuilt views. Each page object is the view itself,
 * added to the pager when instantiated and removed when destroyed. The count and every page lookup
 * read the list afresh, so the list must not shrink while the pager shows it.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.gamebox.app.activities.WelcomeActivity;

public class WelcomePagerAdapter extends PagerAdapter{
  WelcomeActivity activity;
    final WelcomeActivity owner;
    public WelcomePagerAdapter(WelcomeActivity owner,WelcomeActivity activity){
    	super();
        this.owner = owner;
    	this.activity= activity;
    }
    public int getCount() {
        return WelcomeActivity.getPageViews(this.activity).size();
    }


    public Object instantiateItem(View view, int i) {
        try {
            ((ViewPager) view).addView((View) WelcomeActivity.getPageViews(activity).get(i));
        } catch (Exception e) {
            Log.e(WelcomeActivity.getLogTag(), String.valueOf(e.getMessage()));
        }
        return WelcomeActivity.getPageViews(activity).get(i);
    }

    public void destroyItem(View view, int i, Object obj) {
        Log.i(WelcomeActivity.getLogTag(), "destroyItem:" + i);
        ((ViewGroup) view).removeView((View) obj);
    }

    /**
     * Identity works because instantiateItem returns the page view itself as the key object.
     */
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

	/**
	 * If addView throws, for example because the view already has a parent, the error is logged
	 * and the view is still returned as the page's key.
	 */
	public Object instantiateItem(ViewGroup container, int position) {

		Log.i(WelcomeActivity.getLogTag(), "instantiateItem:" + position);
        try {
            ((ViewPager) container).addView((View) WelcomeActivity.getPageViews(activity).get(position));
        } catch (Exception e) {
            Log.e(WelcomeActivity.getLogTag(), String.valueOf(e.getMessage()));
        }
        return WelcomeActivity.getPageViews(activity).get(position);
	}

}
