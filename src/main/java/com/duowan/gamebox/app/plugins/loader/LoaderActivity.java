/*
 * Hosts a plugin page: onCreate fills the screen with an empty FrameLayout, reads the SiteSpec
 * passed as the _site extra and, when the application is a GameBoxApplication, starts a
 * LoadController bound to this activity. Static accessors let code holding an activity reference
 * read the site spec, loader and container and set the loader and loading flag. A failure replaces
 * the container's content with an error code and, optionally, a retry button whose listener also
 * receives this activity. Destroying the activity cancels any loader it holds.
 */
package com.duowan.gamebox.app.plugins.loader;

import com.duowan.gamebox.app.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.plugins.loader.model.SiteSpec;

import unnamed.LoaderClickListener;
import unnamed.LoadController;

public class LoaderActivity extends MyActivity {
	
	private LoadController loader;
	
	private SiteSpec siteSpec;
	
	private FrameLayout container;
	
	private boolean loading;
	
	public static LoadController setLoader(LoaderActivity activity, LoadController loader) {
		activity.loader = loader;
		return loader;
	}
	
	public static void startLoad(LoaderActivity activity) {
		activity.startLoad();
	}
	
	public static void showError(LoaderActivity activity, int errcode, Exception ex, boolean retry, boolean generic) {
		activity.showError(errcode, ex, retry, generic);
	}
	
	public static boolean setLoading(LoaderActivity activity, boolean loading) {
		activity.loading = loading;
		return loading;
	}
	
	public static SiteSpec getSiteSpec(LoaderActivity activity) {
		return activity.siteSpec;
	}
	
	public static LoadController getLoader(LoaderActivity activity) {
		return activity.loader;
	}
	
	public static FrameLayout getContainer(LoaderActivity activity) {
		return activity.container;
	}
	
	public static boolean isLoading(LoaderActivity activity) {
		return activity.loading;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		container = new FrameLayout(this);
		container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container.setId(android.R.id.primary);
		setContentView(container);
		
		siteSpec = (SiteSpec) getIntent().getParcelableExtra("_site");
		
		//如果不存在已定义的Application 则不继续加载插件 显示错误.
		if(!(getApplication() instanceof GameBoxApplication)){
			// Code 101 with no retry button, since a retry cannot change the application class.
			showError(101, null, false, true);
			return;
		}
		
		startLoad();

	}
	
	@Override
	protected void onDestroy() {
		if(loader != null){
			loader.cancel();
		}

		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 1 passes the child's result back to whoever started this activity and
		// closes it; other codes are left alone here.
		case 1:
			setResult(resultCode, data);
			finish();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void startLoad(){
		// Any earlier loader is cancelled first, so only the newest one is kept and referenced.
		if(loader != null) loader.cancel();
		loader = new LoadController(this);
		loader.start();
	}
	
	private void showError(int errcode, Exception ex, boolean retry, boolean generic){
		container.removeAllViews();
		TextView tv = new TextView(this);
		// Error codes of zero or below are shown as 100; the exception's text, if any, follows on
		// a new line.
		tv.setText("\u65e0\u6cd5\u8f7d\u5165\u9875\u9762 #"+(errcode>0?errcode:100));
		if(ex != null){
			tv.append("\n");
			tv.append(ex.toString());
		}
		// With retry, text and button stack vertically in a centered LinearLayout, each with
		// weight 1; without it, the text alone is centered in the container.
		if(retry){
			tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1));
			Button bt = new Button(this);
			bt.setText("重试");
			bt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1));
			bt.setOnClickListener(new LoaderClickListener(this));
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER));
			ll.addView(tv);
			ll.addView(bt);
			container.addView(ll);
		}else{
			tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			container.addView(tv);
		}
	}

}
