/*
 * Shows a screen with four exchange buttons. All four share one ExchangeClickListener built with
 * this activity, which does the work. The up button finishes the screen, and page-view analytics
 * run on resume and pause.
 */
package com.duowan.gamebox.app.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ExchangeClickListener;

public class ExchangeKDouActivity extends BaseActivity {
    /**
     * Set to this in onCreate, and passed to the analytics calls as their context.
     */
    ExchangeKDouActivity activity;
    /**
     * The same name is passed to page start and page end so the analytics calls pair up.
     */
    private final String exchangePageName = "BroadcastBeanActivity";
    
    TextView titleView;
    Button firstButton;
    Button secondButton;
    Button thirdButton;
    Button fourthButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_kdou);
        activity = this;
        
        // Actionbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("K豆兑换");
        actionBar.setDisplayHomeAsUpEnabled(true);
        
        titleView = (TextView) findViewById(R.id.user_info_txt);
        firstButton = (Button) findViewById(R.id.exchange_10_btn);
        secondButton = (Button) findViewById(R.id.exchange_30_btn);
        thirdButton = (Button) findViewById(R.id.exchange_50_btn);
        fourthButton = (Button) findViewById(R.id.exchange_100_btn);
        
        // clickListener is a field initializer, so it already exists when onCreate runs and the
        // same instance serves every button.
        firstButton.setOnClickListener(clickListener);
        secondButton.setOnClickListener(clickListener);
        thirdButton.setOnClickListener(clickListener);
        fourthButton.setOnClickListener(clickListener);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen and consumes the event. Other items are left to the base class.
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:// 返回
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions here propagate, whereas onPause discards them.
        MobclickAgent.onPageStart(exchangePageName);
        MobclickAgent.onResume(activity);
        StatService.onPageStart(this, exchangePageName);
        StatService.onResume(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPageEnd(exchangePageName);
            MobclickAgent.onPause(activity);
            StatService.onPageEnd(this, exchangePageName);
            StatService.onPause(activity);
        } catch (Exception e) {
        }
    }
    
    /**
     * Created during construction with this activity, before onCreate runs.
     */
    View.OnClickListener clickListener = new ExchangeClickListener(this);
}
