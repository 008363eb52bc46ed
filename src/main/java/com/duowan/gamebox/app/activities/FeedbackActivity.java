/*
 * Shows a feedback form with two text fields. The send menu item gets a FeedbackMenuListener,
 * which reaches those fields through the static accessors. Home finishes the screen, and page-view
 * analytics run on resume and pause.
 */
package com.duowan.gamebox.app.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.FeedbackMenuListener;

public class FeedbackActivity extends BaseActivity {
    private TextView feedbackLabel;
    private TextView contactLabel;
    
    private final String feedbackPageName = "意见反馈Activity";
    /**
     * Static accessors like this one let the separate menu listener read the private fields of the
     * form.
     */
    public static TextView getFeedbackLabel(FeedbackActivity activity) {
        return activity.feedbackLabel;
    }

    public static TextView getContactLabel(FeedbackActivity activity) {
        return activity.contactLabel;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        
        // Both fields are bound before any menu exists, so the send listener always finds them
        // set.
        feedbackLabel = (TextView)findViewById(R.id.feedbackLabel);
        contactLabel = (TextView)findViewById(R.id.contactLabel);
        
        ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setTitle(getResources().getString(R.string.feedback_title));
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the analytics calls is discarded.
        try {
            MobclickAgent.onPageStart(feedbackPageName);
            MobclickAgent.onResume(this);
            StatService.onPageStart(this, feedbackPageName);
            StatService.onResume(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unlike onResume, a failure here is printed to the log.
        try {
            MobclickAgent.onPageEnd(feedbackPageName);
            StatService.onPageEnd(this, feedbackPageName);
            MobclickAgent.onPause(this);
            StatService.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.feedback_menu, menu);
	    MenuItem item = menu.findItem(R.id.feedback_send);
	    // The listener is attached to the send item itself. Whether onOptionsItemSelected also
	    // sees the click depends on what the listener returns.
	    item.setOnMenuItemClickListener(new FeedbackMenuListener(this));
	    
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the screen and returns true. Every other item goes to the base class and
		// returns its answer.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
