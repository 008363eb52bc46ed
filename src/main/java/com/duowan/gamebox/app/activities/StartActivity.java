/*
 * Splash screen run at launch: it preloads the access token, stores the installed version name,
 * starts a data sync, configures an analytics agent and reports a startup event. When the intent
 * carries source "pc" and the first-open flag is false, it opens UsbConnectionActivity at once and
 * finishes; otherwise it posts navigateTask to run 500 ms later. continueStartup calls
 * navigateNext, which records the first date this version ran and then opens the welcome screen on
 * first open or the main screen otherwise, finishing itself.
 */
package com.duowan.gamebox.app.activities;

import com.duowan.gamebox.app.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.util.IntentServiceHelper;
import com.duowan.gamebox.app.util.MobileDeviceUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.PushUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.umeng.analytics.MobclickAgent;
import com.yy.sdk.YYAnalyseProxy;
import com.yy.sdk.report.entity.StrategyEnum;
import com.yy.sdk.report.interf.IAnalyseAgent;

import java.text.SimpleDateFormat;

import unnamed.StartActivityRunnable;

public class StartActivity extends Activity {

	/**
	 * Created while the activity is constructed on the main thread, so posted tasks run on the UI
	 * thread.
	 */
	Handler handler = new Handler();
	Runnable navigateTask = new StartActivityRunnable(this);

	String pendingSource = "";
	/**
	 * Set by configureAnalytics during onCreate, before onResume and onPause forward lifecycle
	 * calls to it.
	 */
	public IAnalyseAgent pas;
	private final String pageName = "启动Activity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		
		// preload token
		PrefUtils.getAccessToken(this);
		// The installed version (versionName), which navigateNext and About read.
		PrefUtils.setVersionNumber(this, MobileDeviceUtils.genDeviceInfo(this, getResources().getDisplayMetrics()).getAppVersion());

		// preload data
		IntentServiceHelper
				.startSyncData(getApplicationContext());
		configureAnalytics();
		
		ReportDataUtil.onEvent(this, "startup", "启动");
		
		MobclickAgent.updateOnlineConfig(this);	

		String source = getIntent().getStringExtra("source");

		// The null check comes first so a missing extra short-circuits before equals is called.
		if (source != null && source.equals("pc") && !PrefUtils.getConfigFirstOpen(this)) {
			startActivity(new Intent(this, UsbConnectionActivity.class));
			finish();
		} else {
			// 加500毫秒延时显示
			scheduleNavigation(500);
		}
	}

	private void configureAnalytics(){
		// The channel value comes from PushUtils.getMetaValue with the key ".*_CHANNEL" and is
		// reused for channel, external source and channel description.
		IAnalyseAgent iAnalyseAgent = YYAnalyseProxy.getPasInstance(0, this);
		pas = iAnalyseAgent;
		String channel = PushUtils.getMetaValue(getApplicationContext(), ".*_CHANNEL");
		// 配置上报信息
		iAnalyseAgent.setChannel(channel);
		iAnalyseAgent.setProduct("kk_mobile");
		iAnalyseAgent.setExternalSource(channel);
		iAnalyseAgent.setChannelDesc(channel);
		iAnalyseAgent.setReportInterval(10);
		iAnalyseAgent.setHeatbeatInterval(10);
		iAnalyseAgent.setSessionTimeOut(30);
		iAnalyseAgent.setPlatform("yy_mobile");
		iAnalyseAgent.setDefaultStrategy(StrategyEnum.STRATEGY_OF_IMMEDITALY);
	}

	@Override
	public void onResume() {
		super.onResume();
		try{
			MobclickAgent.onPageStart(pageName);
			StatService.onPageStart(this, pageName);
			MobclickAgent.onResume(this);
			StatService.onResume(this);
			pas.onResume(this);
		} catch (Exception e) {}
	}
	
	@Override
	public void onPause() {
		try{
			super.onPause();
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(this);
			StatService.onPageEnd(this, pageName);
			StatService.onPause(this);
			pas.onPause(this);
		} catch (Exception e) {}
	}

	@Override
	protected void onDestroy() {
		// Removing the pending task means a destroy within the 500 ms delay cancels navigation, so
		// no next screen opens after the user has left.
		handler.removeCallbacks(navigateTask);
		super.onDestroy();
	}

	private void navigateNext() {
		// An empty stored date means this version has no recorded first run, so today's date and
		// the version number are saved once.
		String versionUpdate = PrefUtils.getVersionUpdate(this, PrefUtils.getVersionNumber(this));
		if(versionUpdate.length() == 0){
			long dateTaken = System.currentTimeMillis();
			// SimpleDateFormat uses the default time zone, so the stored yyyy-MM-dd string is the
			// device's local day.
			String date = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(dateTaken));
			PrefUtils.setVersionUpdate(this, PrefUtils.getVersionNumber(this), date);
			PrefUtils.putNewVersionNumber(this, PrefUtils.getVersionNumber(this));
		}
		
		if (PrefUtils.getConfigFirstOpen(this)) {
			startActivity(new Intent(this, WelcomeActivity.class));
			finish();
		} else {
			startActivity(new Intent(this, GameBoxActivity.class));
			finish();
		}
	}

	private void scheduleNavigation(int delay) {
		// Removing before posting keeps at most one navigation pending, even if this is called
		// twice.
		handler.removeCallbacks(navigateTask);
		handler.postDelayed(navigateTask, delay);
	}

	/**
	 * Static entry point so code holding the activity can trigger the private navigateNext.
	 */
	public static void continueStartup(StartActivity activity) {
		activity.navigateNext();
	}

}
