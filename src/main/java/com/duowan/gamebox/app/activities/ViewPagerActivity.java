/*
 * Shows a pager of three placeholder pages: onCreate builds one ViewPagerFragment per page with an
 * image id of 0 and a "Page i" text argument, pairs each with a "title i" label, and hands both
 * lists to ViewPagerAdapter. onResume and onPause report this page to the Umeng and Baidu
 * analytics agents and ignore any exception they throw.
 */
package com.duowan.gamebox.app.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.ViewPagerFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewPagerAdapter;

public class ViewPagerActivity extends FragmentActivity {
    
    private final String logTag = "ViewPagerActivity";
    /**
     * Static and not final, so a change affects every later instance; both lists get exactly this
     * many entries, in the same order, so index i of the fragment list matches index i of the
     * title list.
     */
    private static int pageCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        List<Fragment> fs = new ArrayList<Fragment>();
        List<String> pageTitles = new ArrayList<String>();
        for (int i = 0; i < pageCount; i++) {
        	ViewPagerFragment fragment = new ViewPagerFragment();
        	Bundle bundle = new Bundle();
        	bundle.putInt("upImageId", 0);
        	bundle.putString("text", "Page " + i);
        	fragment.setArguments(bundle);
        	pageTitles.add("title " + i);
        	fs.add(fragment);
        }
        viewPager.setAdapter(new ViewPagerAdapter(this, 
        		getSupportFragmentManager(), fs, pageTitles));
    }
    
    @Override
	public void onResume() {
        super.onResume();
        try {
        	 MobclickAgent.onPageStart(logTag);
        	 MobclickAgent.onResume(this);
        	StatService.onResume(this);
        } catch (Exception e) {}
    }

    @Override
    public void onPause() {
        try {
        	super.onPause();
        	MobclickAgent.onPageEnd(logTag);   
        	 MobclickAgent.onPause(this);
        	StatService.onPause(this);
        } catch (Exception e) {}
    }
}
