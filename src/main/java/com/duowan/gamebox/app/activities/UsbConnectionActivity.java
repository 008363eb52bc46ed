/*
 * Shows a screen with a logo, where a tap on the logo goes to UsbExitClickListener. onCreate sets
 * up the reporting agent and starts a single-thread scheduler that runs
 * UsbSendEmptyMessageRunnable, first after 10 seconds and then 4 seconds after each run ends.
 * onDestroy shuts that scheduler down. The pause and resume callbacks pass page events to the
 * agent and two analytics libraries.
 */
package com.duowan.gamebox.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.util.PushUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.umeng.analytics.MobclickAgent;
import com.yy.sdk.YYAnalyseProxy;
import com.yy.sdk.report.entity.StrategyEnum;
import com.yy.sdk.report.interf.IAnalyseAgent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.UsbExitClickListener;
import unnamed.UsbExitHandler;
import unnamed.UsbSendEmptyMessageRunnable;

public class UsbConnectionActivity extends Activity {
	private ImageView logoView;
	private ScheduledExecutorService scheduler;
	/**
	 * 统计Log类
	 */
	public IAnalyseAgent pas;
	/**
	 * Built while the activity is constructed, so it already exists when the scheduled runnable,
	 * which receives this activity, first runs.
	 */
	public Handler handler = new UsbExitHandler(this);


	/**
	 * 统计Log初始化
	 */
	private void initAnalytics() {
		pas = YYAnalyseProxy.getPasInstance(0, this);
		// The channel is read from manifest meta-data matched by the ".*_CHANNEL" key, then reused
		// as the channel, external source and description.
		String channel = PushUtils.getMetaValue(this.getApplicationContext(), ".*_CHANNEL");
		pas.setChannel(channel);
		pas.setProduct("kk_mobile");
		pas.setExternalSource(channel);
		pas.setChannelDesc(channel);
		pas.setReportInterval(10);
		pas.setHeatbeatInterval(10);
		pas.setSessionTimeOut(30);
		pas.setPlatform("yy_mobile");
		pas.setDefaultStrategy(StrategyEnum.STRATEGY_OF_IMMEDITALY);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usb_conn);
		// This must run before onResume and onPause, which call pas without a null check.
		initAnalytics();

		// logo点击事件
		this.logoView = (ImageView) this.findViewById(R.id.usb_con_logoview);
		this.logoView.setOnClickListener(new UsbExitClickListener(this));

		scheduler = Executors.newSingleThreadScheduledExecutor();
		// With a fixed delay, the 4-second gap counts from the end of each run, so a slow run
		// pushes later runs back.
		scheduler.scheduleWithFixedDelay(new UsbSendEmptyMessageRunnable(this),
				10, 4, TimeUnit.SECONDS);

		ReportDataUtil.onEvent(this, "udb_connection/", "UsbConnectionActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();

		pas.onPause(this);

		MobclickAgent.onPageEnd("UsbConnection");
		MobclickAgent.onPause(this);
		StatService.onPageEnd(this, "UsbConnection");
		StatService.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		pas.onResume(this);

		MobclickAgent.onPageStart("UsbConnection");
		MobclickAgent.onResume(this);
		StatService.onPageStart(this, "UsbConnection");
		StatService.onResume(this);

	}

	@Override
	protected void onDestroy() {
		if (scheduler != null) {
			// shutdownNow stops any further runs and interrupts a run in progress, so the runnable
			// stops firing after the activity is gone.
			scheduler.shutdownNow();
		}
		super.onDestroy();
	}

}
