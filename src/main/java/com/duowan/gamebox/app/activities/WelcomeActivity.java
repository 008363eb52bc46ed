/*
 * Shows a three-page intro in a ViewPager; startMainActivity moves on to GameBoxActivity and
 * closes this screen. onCreate inflates the three page layouts and sizes the start button on the
 * third page from the screen height. It then installs the adapter and page-change listener, marks
 * the first open in preferences and reports a welcome event. In dispatchTouchEvent every touch
 * passes through a GestureDetector first, and a gesture it claims becomes a cancel for the views
 * below. goToMainActivity and the static getters give code outside the class access to
 * startMainActivity, the page list and the screen height.
 */
package com.duowan.gamebox.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuideStartClickListener;
import unnamed.WelcomePageChangeListener;
import unnamed.WelcomeTouchListener;
import unnamed.WelcomeGestureListener;
import unnamed.WelcomePagerAdapter;

public class WelcomeActivity extends Activity{
    
    private static final String TAG = LogUtils.makeLogTag(WelcomeActivity.class);
    private List<View> pageViews;
    private GestureDetector gestureDetector;
    private int pageWidth;
    
    private ViewPager viewPager;
    private double buttonHeightRatio = 0.088;
    
    
    private Button startButton;
    private final String pageName = "欢迎Activity";
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
        
        viewPager = (ViewPager) findViewById(R.id.welcome_view_pager);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A third of the screen width; for example, 1080 px wide gives 360.
        pageWidth = metrics.widthPixels / 3;
        gestureDetector = new GestureDetector(new WelcomeGestureListener(this, 
                this, null));
        
        LayoutInflater inflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.page_1, null));
        pageViews.add(inflater.inflate(R.layout.page_2, null));
        View lastPage = inflater.inflate(R.layout.page_3, null);
        startButton = (Button) lastPage.findViewById(R.id.button);
        // The start button is looked up on the third page only; pages are added in display order.
        startButton.setOnClickListener(startClickListener);
        pageViews.add(lastPage);
        
        // Bottom margin and height both scale with the screen height
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) startButton.getLayoutParams();
        // On a 1920 px tall screen, 1920 × 0.088 = 168.96, which is truncated to 168 px for both
        // the bottom margin and the height.
        lp.setMargins(0, 0, 0,  (int) (getHeightPixels(this) * buttonHeightRatio));
        lp.height = (int) (getHeightPixels(this) * buttonHeightRatio); 
        startButton.setLayoutParams(lp);
        
        viewPager.setAdapter(new WelcomePagerAdapter(this, this));
        viewPager.setOnPageChangeListener(pageChangeListener);
        PrefUtils.setConfigFirstOpen(this);
        ReportDataUtil.onEvent(this, "welcome", "引导页");
    }
    
    @Override
	public void onResume() {
        super.onResume();
        // Page tracking by name and session tracking go to both analytics agents; any exception is
        // swallowed.
        try {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
            StatService.onPageStart(this, pageName);
            StatService.onResume(this);
        } catch (Exception e) {}
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
            StatService.onPageEnd(this, pageName);
            StatService.onPause(this);
        } catch (Exception e) {}
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector consumes the event, the same MotionEvent is changed to ACTION_CANCEL
        // before normal dispatch, so child views such as the pager drop the gesture instead of
        // acting on it.
        if (gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
    
    public static String getLogTag() {
        return TAG;
    }
    
    OnClickListener startClickListener = new GuideStartClickListener(this); 
    
    OnPageChangeListener pageChangeListener = new WelcomePageChangeListener(this);
    
    private void startMainActivity() {
        startActivity(new Intent(WelcomeActivity.this, GameBoxActivity.class));
        finish();
        // overridePendingTransition has to follow startActivity and finish directly to replace the
        // default animation with the slide pair.
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    public static void goToMainActivity(WelcomeActivity activity) {
        activity.startMainActivity();
    }
    
    OnTouchListener touchListener = new WelcomeTouchListener(this);
    
    /**
     * Reads the current default display on each call, so the result follows the display metrics at
     * that moment.
     */
    public static int getHeightPixels(Activity act) {
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
    
    /**
     * Returns the same list instance, not a copy; the type is raw, so callers must cast elements
     * to View.
     */
    public static List getPageViews(WelcomeActivity wa) {
        return wa.pageViews;
    }
}
