/*
 * Shows one miner task's detail page, chosen by the task id in the launching intent, and lets the
 * user download or launch the task's app, stop a download and claim the task's reward. Task
 * details are fetched by a request handed to a shared executor, and the receiver and dialog
 * listeners reach back into this activity through the static accessors, with setTaskItem filling
 * mTaskItem. The rows in DownInfoTable, keyed by package name, hold each task's step and install
 * time, and these decide which button text and which prompt the user sees. Download progress comes
 * back through DownCallBack, which moves each update onto the UI thread. Most actions check
 * mTaskItem for null, but the download click expects the task info to have arrived first.
 */
package com.duowan.mobile.minersdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.database.DownInfoTable;
import com.duowan.mobile.minersdk.database.DownInfoTable.Item;
import com.duowan.mobile.minersdk.down.ActivityCallBack;
import com.duowan.mobile.minersdk.down.AppDownFactory;
import com.duowan.mobile.minersdk.down.AppDownLoad;
import com.duowan.mobile.minersdk.down.DefaultDownObserver;
import com.duowan.mobile.minersdk.net.HttpClientCommunication;
import com.duowan.mobile.minersdk.net.entity.TaskAwardEntity;
import com.duowan.mobile.minersdk.net.entity.TaskInfoEntity;
import com.duowan.mobile.minersdk.report.PASReport;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.CustomAsynTaskExecutor;
import com.duowan.mobile.minersdk.util.GlobalUtils;
import com.duowan.mobile.minersdk.util.MainSetting;
import com.duowan.mobile.minersdk.util.SdkImageLoader;
import com.duowan.mobile.minersdk.view.NumberLayout;

import java.io.File;

import unnamed.DismissTaskDialogListener;
import unnamed.TaskSendTask;
import unnamed.TaskLoginClickListener;
import unnamed.MinerTaskDoDismissClickListener;
import unnamed.MinerTaskDoDismissAndCancelClickListener;
import unnamed.StopDownThread;
import unnamed.TaskInfoReceiver;
import unnamed.TaskSendEntityRunnable;
import unnamed.HammerDialogShowRunnable;
import unnamed.TaskAwardReceiver;
import unnamed.DownProgressUpdater;
import unnamed.DownSuccessUiUpdater;
import unnamed.DownFailUiUpdater;

/**
 * Serves as the single click listener for its header, download, award, retry and stop views, and
 * keeps the dialogs, the reward popup and the download callback alive for the page's lifetime.
 */
public class MinerTaskDoActivity extends Activity implements View.OnClickListener
{

	private ImageView headerLeftImg;
	private TextView headerTitle;
	private Button downButton; // 下载;启动
	private Button awardButton; // 获取奖励
	private LinearLayout indicatorLayout; // loading
	private LinearLayout errorLayout; // error
	private Button retryButton; // 重试
	private ScrollView scrollView; // main
	private ImageView gameImage;
	private TextView gameNameText;
	private TextView coinCountText;
	private TextView hammerCountText;
	private TextView awardHowText;
	private TextView appDescText; // 介绍
	private LinearLayout progressLayout; // 下载进度:大小,速度,进度条
	private ProgressBar downProgress;
	private TextView percentText;
	private TextView apkSizeText;
	private TextView downSizeText;
	private TextView speedText;
	private ImageView btnStop;
	private LinearLayout downPrompt; // 下载提示
	private TextView resultText;
	private ImageView resultImage;

	/**
	 * Stays -1 when the intent carries no task id, so reports and requests then use -1, for
	 * example "login/soft_detail/-1".
	 */
	private int taskId = -1;
	private SdkImageLoader imageLoader;
	private Handler handler = new Handler();

	private View animView;
	private ImageView animImage;
	private NumberLayout animNumber;
	private PopupWindow rewardPopup;
	private LayoutInflater inflater;

	/**
	 * Kept so that onDestroy can unregister the same callback object it registered; it stays null
	 * when no download was started or resumed from this page.
	 */
	private ActivityCallBack downCallBack;
	/**
	 * Set only by a successful result from the web task screen and cleared again once a reward
	 * popup is shown, so each reward needs the web task to be done again.
	 */
	private boolean webTaskDone = false;

	/**
	 * Time in milliseconds of the last click that was handled, used by onClick to drop rapid
	 * repeat taps.
	 */
	private long lastClickTime = 0;

	// Accessors used by the listeners, tasks and callbacks of this page
	public static LinearLayout getProgressLayout(MinerTaskDoActivity activity)
	{
		return activity.progressLayout;
	}

	public static TextView getResultText(MinerTaskDoActivity activity)
	{
		return activity.resultText;
	}

	public static ImageView getResultImage(MinerTaskDoActivity activity)
	{
		return activity.resultImage;
	}

	public static Dialog getInputDialog(MinerTaskDoActivity activity)
	{
		return activity.dialogInput;
	}

	public static Item setTaskItem(MinerTaskDoActivity activity, Item item)
	{
		activity.mTaskItem = item;
		return item;
	}

	public static void notifyErrorCode(MinerTaskDoActivity activity, int code)
	{
		activity.showErrorCode(code);
	}

	public static void requestAward(MinerTaskDoActivity activity, String account)
	{
		activity.submitAward(account);
	}

	public static Dialog getConfirmDialog(MinerTaskDoActivity activity)
	{
		return activity.dialogConfirm;
	}

	public static void cancelDownload(MinerTaskDoActivity activity)
	{
		activity.stopDownload();
	}

	public static Item getTaskItem(MinerTaskDoActivity activity)
	{
		return activity.mTaskItem;
	}

	public static LinearLayout getIndicatorLayout(MinerTaskDoActivity activity)
	{
		return activity.indicatorLayout;
	}

	public static TextView getGameNameText(MinerTaskDoActivity activity)
	{
		return activity.gameNameText;
	}

	public static TextView getCoinCountText(MinerTaskDoActivity activity)
	{
		return activity.coinCountText;
	}

	public static TextView getHammerCountText(MinerTaskDoActivity activity)
	{
		return activity.hammerCountText;
	}

	public static TextView getAwardHowText(MinerTaskDoActivity activity)
	{
		return activity.awardHowText;
	}

	public static TextView getAppDescText(MinerTaskDoActivity activity)
	{
		return activity.appDescText;
	}

	public static TextView getApkSizeText(MinerTaskDoActivity activity)
	{
		return activity.apkSizeText;
	}

	public static ScrollView getScrollView(MinerTaskDoActivity activity)
	{
		return activity.scrollView;
	}

	public static ImageView getGameImage(MinerTaskDoActivity activity)
	{
		return activity.gameImage;
	}

	public static SdkImageLoader getImageLoader(MinerTaskDoActivity activity)
	{
		return activity.imageLoader;
	}

	public static void restoreDownloadState(MinerTaskDoActivity activity)
	{
		activity.resumeDownloadState();
	}

	public static LinearLayout getErrorLayout(MinerTaskDoActivity activity)
	{
		return activity.errorLayout;
	}

	public static PopupWindow getRewardPopup(MinerTaskDoActivity activity)
	{
		return activity.rewardPopup;
	}

	public static ImageView getAnimImage(MinerTaskDoActivity activity)
	{
		return activity.animImage;
	}

	public static NumberLayout getAnimNumber(MinerTaskDoActivity activity)
	{
		return activity.animNumber;
	}

	public static Handler getHandler(MinerTaskDoActivity activity)
	{
		return activity.handler;
	}

	public static void displayRewardPopup(MinerTaskDoActivity activity)
	{
		activity.showRewardPopup();
	}

	public static ProgressBar getDownProgress(MinerTaskDoActivity activity)
	{
		return activity.downProgress;
	}

	public static TextView getPercentText(MinerTaskDoActivity activity)
	{
		return activity.percentText;
	}

	public static TextView getDownSizeText(MinerTaskDoActivity activity)
	{
		return activity.downSizeText;
	}

	public static TextView getSpeedText(MinerTaskDoActivity activity)
	{
		return activity.speedText;
	}

	public static LinearLayout getDownPrompt(MinerTaskDoActivity activity)
	{
		return activity.downPrompt;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, because window features
		// cannot be changed once content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.miner_taskdo);
		inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

		headerLeftImg = (ImageView)findViewById(R.id.header_left_img);
		headerTitle = (TextView)findViewById(R.id.header_txt);
		downButton = (Button)findViewById(R.id.task_down);
		awardButton = (Button)findViewById(R.id.task_getaward);
		indicatorLayout = (LinearLayout)findViewById(R.id.layout_indicator);
		errorLayout = (LinearLayout)findViewById(R.id.layout_error);
		retryButton = (Button)findViewById(R.id.button_retry);
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		gameImage = (ImageView)findViewById(R.id.task_game_img);
		gameNameText = (TextView)findViewById(R.id.task_game_name);
		coinCountText = (TextView)findViewById(R.id.task_coin_count);
		hammerCountText = (TextView)findViewById(R.id.task_hammer_count);
		awardHowText = (TextView)findViewById(R.id.task_award_how);
		appDescText = (TextView)findViewById(R.id.task_app_desc);
		progressLayout = (LinearLayout)findViewById(R.id.layout_progress);
		downProgress = (ProgressBar)findViewById(R.id.down_progress);
		percentText = (TextView)findViewById(R.id.precent);
		apkSizeText = (TextView)findViewById(R.id.apk_size);
		downSizeText = (TextView)findViewById(R.id.down_size);
		speedText = (TextView)findViewById(R.id.speed);
		btnStop = (ImageView)findViewById(R.id.btn_stop);
		downPrompt = (LinearLayout)findViewById(R.id.down_prompt);
		resultText = (TextView)findViewById(R.id.result_txt);
		resultImage = (ImageView)findViewById(R.id.result_img);

		// The progress area and download prompt start hidden and are shown only when a download is
		// started or found running.
		downPrompt.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);

		imageLoader = SdkImageLoader.getInstance(this);
		// Must run after the views are bound, since it writes the header and switches the loading
		// and main views.
		initTaskView();

		// Listeners are attached last, so no click can reach a view before the fields are
		// assigned.
		downButton.setOnClickListener(this);
		awardButton.setOnClickListener(this);
		headerLeftImg.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		btnStop.setOnClickListener(this);

		// 添加页面统计
		PASReport.pageReport(this, String.format("login/soft_detail/%1$s", taskId + ""), "页面启动/APP下载页面");
	}

	private void initTaskView()
	{
		// A missing extra leaves taskId at -1, and the request below is still sent with that id.
		Intent intent = getIntent();
		taskId = intent.getIntExtra(ActivityDispatchUtils.INTENT_PARAM_TASKID_ID, -1);
		
		headerTitle.setText(R.string.miner_task_title);
		// Shows the loading indicator and hides the main content until the task info request is
		// answered.
		indicatorLayout.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		requestTaskInfo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the web task request code counts; any other result leaves
		// webTaskDone unchanged.
		if (requestCode ==  ActivityDispatchUtils.INTENT_PARAM_WEBTASK_REQUESTCODE && resultCode ==  RESULT_OK)
		{
			webTaskDone = true;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Rechecked on every resume so the button shows the launch text after the user returns
		// from installing the app.
		refreshLaunchButton();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// downCallBack is non-null only after a download was started or resumed, and both paths
		// first set mTaskItem, so its download URL is available here.
		if (downCallBack != null)
			AppDownFactory.getInstance().unRegisterCallback(this,
			mTaskItem.downurl.trim(), downCallBack);
	}

	@Override
	public void onClick(View v)
	{
		// Clicks less than 1000 ms after the last handled click are dropped, for example a handled
		// tap at 5000 ms and another at 5600 ms ignores the second, and lastClickTime stays 5000
		// so a tap at 6100 is handled again.
		long currentTime = System.currentTimeMillis();
		if ((currentTime - lastClickTime) < 1000)
		{
			return; // 时间间隔太短，防止连点
		}
		lastClickTime = currentTime;
		if (v == headerLeftImg)
		{
			finish();
		}
		else if (v == downButton)
		{
			onDownloadClicked();
			PASReport.clickReport(this,
				String.format("click/soft_detail/get_job/%1$s", taskId + ""), "点击/任务详情/领取任务/任务信息");
		}
		else if (v == retryButton)
		{
			onRetryClicked();
			PASReport.clickReport(this, "click/soft_detail/retry");
		}
		else if (v == btnStop)
		{
			// Stopping needs confirmation; the download is stopped only from the confirm button of
			// that dialog.
			showConfirmStopDialog();
		}
		else if (v == awardButton)
		{
			onAwardClicked();
		}
	}

	private void resumeDownloadState()
	{
		// Does nothing until task info has set mTaskItem.
		if (mTaskItem != null)
		{
			// Reattaches this page to a download already running for the same trimmed URL, so
			// progress continues to show after the page is reopened.
			if (AppDownFactory.getInstance().isDowning(this,
				mTaskItem.downurl.trim()))
			{
				downCallBack = new DownCallBack(this);
				AppDownFactory.getInstance().registerCallback(this,
					mTaskItem.downurl.trim(), downCallBack);
				progressLayout.setVisibility(View.VISIBLE);
			}
			refreshLaunchButton();
		}
	}

	private void refreshLaunchButton()
	{
		// Only switches the button to the launch text; it never sets it back to the download text.
		if (mTaskItem != null)
		{
			Item item = DownInfoTable.queryTaskByPackage(this,
				mTaskItem.packageName);
			// The app counts as installed when its row has reached step 2 or more and the package
			// is present on the device.
			if (item != null && item.step >= 2
				&& GlobalUtils.checkApkExist(this, item.packageName))
			{
				downButton.setText(R.string.miner_task_launch);
			}
		}
	}

	private void onAwardClicked()
	{
		// Ignores the tap until task info has arrived.
		if (mTaskItem == null)
			return;
		// Web tasks are rewarded only after the web task screen returned success; otherwise a
		// prompt is shown instead.
		if (mTaskItem.type == typeWeb)
		{
			if (webTaskDone)
				sendAwardRequest(null);
			else
				checkTaskState(null);
		}
		else if (mTaskItem.type == typeDownload)
		{
			Item item = DownInfoTable.queryTaskByPackage(this,
				mTaskItem.packageName);
			// For download tasks the reward needs step 2 and more than installWaitSeconds since
			// the stored install time, in seconds.
			if (item != null && item.step == 2)
			{
				// Example: instime 1000000 and current 1000400 gives 400 > 300, so the award is
				// requested; at current 1000200 the gap is 200 and the user is told to keep
				// playing.
				long current = System.currentTimeMillis() / 1000;
				if (item.instime > 0 && (current - item.instime) > installWaitSeconds)
				{
					sendAwardRequest(null);
				}
				else
				{
					// An install time below 1000 is treated as not yet recorded, so
					// updateTaskInstall is called to record it and the wait starts from now.
					if (item.instime < 1000)
						DownInfoTable.updateTaskInstall(this,
							mTaskItem.packageName);
					showCautionToast("请试玩5分钟再领取奖励！");
					downButton.setText(R.string.miner_task_launch);
				}
			}
			else
			{
				// Any row not at step 2, including a missing row, falls through to a prompt
				// explaining why no reward is given.
				checkTaskState(item);
			}
		}
		else if (mTaskItem.type == typeGameA || mTaskItem.type == typeGameB)
		{ // 玩游戏
			// Game tasks need the app installed and then ask for the user's account in a dialog
			// before the award request; without the app the button goes back to the download text.
			if (GlobalUtils.checkApkExist(this, mTaskItem.packageName))
				showInputDialog();
			else
			{
				showCautionToast(getString(R.string.miner_getaward_caution));
				downButton.setText(R.string.miner_task_down);
			}
		}
	}

	private void showCautionToast(String prompt)
	{
		// Uses a custom layout inside a Toast so the caution message is centered and styled like
		// the page's dialogs.
		Toast toast = new Toast(this);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.miner_dialog_caution, null);
		TextView textView = (TextView)layout.findViewById(R.id.dialog_content);
		textView.setText(prompt);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	private Dialog dialogInput;
	private Dialog dialogConfirm;

	/**
	 * The dialog is built once and reused; later calls only show it again, so the prefilled
	 * account is read only the first time.
	 */
	private void showInputDialog()
	{
		if (dialogInput == null)
		{
			dialogInput = new Dialog(this, R.style.miner_style_dialog);
			dialogInput.setContentView(R.layout.miner_dialog_inputyy);
			EditText inputYy = (EditText)dialogInput
					.findViewById(R.id.dialog_input_yy);
			ImageView close = (ImageView)dialogInput
					.findViewById(R.id.dialog_close_btn);
			Button confirm = (Button)dialogInput
					.findViewById(R.id.dialog_confirm_btn);
			confirm.setText("确认");

			// Prefills the account the user saved before, so a returning user need not type it
			// again.
			String yy = MainSetting.getUserGameAccount(this);
			if (!TextUtils.isEmpty(yy))
				inputYy.setText(yy);

			close.setOnClickListener(new DismissTaskDialogListener(this));
			// The confirm listener is given the input field so it can read the entered account
			// when tapped.
			confirm.setOnClickListener(new TaskLoginClickListener(this, inputYy));
		}
		dialogInput.show();
	}

	/**
	 * Called from the static requestAward accessor with the account the user entered.
	 */
	private void submitAward(String yyCode)
	{
		sendAwardRequest(yyCode);
	}

	private void showConfirmStopDialog()
	{
		// Built once and reused, like the input dialog.
		if (dialogConfirm == null)
		{
			dialogConfirm = new Dialog(this, R.style.miner_style_dialog);
			dialogConfirm.setContentView(R.layout.miner_dialog_confirm);

			TextView dialogText = (TextView)dialogConfirm
					.findViewById(R.id.dialog_content);
			ImageView close = (ImageView)dialogConfirm
					.findViewById(R.id.dialog_close_btn);
			Button confirmButton = (Button)dialogConfirm
					.findViewById(R.id.dialog_confirm_btn);// 确认
			confirmButton.setText("确认");
			dialogText.setText("确认停止下载任务？");
			close.setOnClickListener(new MinerTaskDoDismissClickListener(this));
			// Confirm both closes the dialog and cancels the download, while the close icon only
			// dismisses it.
			confirmButton.setOnClickListener(new MinerTaskDoDismissAndCancelClickListener(this));
		}
		dialogConfirm.show();
	}

	private void stopDownload()
	{
		// Hides the progress views at once, then leaves the stop work to a separate thread rather
		// than this UI call.
		progressLayout.setVisibility(View.GONE);
		downPrompt.setVisibility(View.GONE);
		StopDownThread t = new StopDownThread(this);
		t.start();
		PASReport.downloadReportStop(this, taskId + "");
	}

	private void onDownloadClicked()
	{
		// Web tasks open the web task screen for a result, which onActivityResult turns into
		// webTaskDone.
		if (mTaskItem.type == typeWeb)
		{
			ActivityDispatchUtils.startMinerWebTaskActivityForResult(this, mTaskItem.downurl);
		}
		else
		{
			Item item = DownInfoTable.queryTaskByPackage(this,
				mTaskItem.packageName);
			// An installed app at step 2 or more is launched instead of being downloaded again.
			if (item != null && item.step >= 2
				&& GlobalUtils.checkApkExist(this, item.packageName))
			{
				downButton.setText(R.string.miner_task_launch); // launch
				Intent launch = getPackageManager().getLaunchIntentForPackage(item.packageName);
				// getLaunchIntentForPackage returns null for a package with no launcher activity,
				// in which case nothing is started.
				if (launch != null)
					startActivity(launch);
			}
			else
			{
				downButton.setText(R.string.miner_task_down); // 直接下载
				// When the URL is already downloading, no second download is started; only a
				// missing row is inserted so the task can be tracked.
				if (AppDownFactory.getInstance().isDowning(this, mTaskItem.downurl))
				{
					if (DownInfoTable.queryTaskByPackage(this,
						mTaskItem.packageName) == null)
						DownInfoTable.insertTask(this, mTaskItem);
				}
				else
				{
					progressLayout.setVisibility(View.VISIBLE);
					downPrompt.setVisibility(View.GONE);

					// A fresh callback is created for each new download and kept so onDestroy can
					// unregister it.
					downCallBack = new DownCallBack(this);
					AppDownLoad down = AppDownFactory
							.getInstance()
							.createDownApp(
								this,
								mTaskItem.downurl,
								new DefaultDownObserver(this,
									mTaskItem.downurl, mTaskItem.taskid + "",
									downCallBack));
					// The task row is written only when a download object was actually created,
					// but the begin report is sent either way.
					if (down != null)
					{
						down.start();
						DownInfoTable.insertTaskOrUpdate(this, mTaskItem);
					}
					PASReport.downloadReportBegin(this, taskId + "");
				}
			}
		}
	}

	private void onRetryClicked()
	{
		// INVISIBLE rather than GONE keeps the error layout's space while the indicator shows and
		// the request is sent again.
		errorLayout.setVisibility(View.INVISIBLE);
		indicatorLayout.setVisibility(View.VISIBLE);

		requestTaskInfo();
	}

	private void checkTaskState(Item item)
	{
		// Default prompt, used when there is no row or the row's step matches neither case below.
		String prompt = "请先完成任务再领取奖励";
		if (item != null)
		{
			// Step 1 with the URL still downloading means the task is in progress; step 3 is the
			// value showRewardPopup writes after a reward, so the reward was already claimed.
			if (item.step == 1 && AppDownFactory.getInstance().isDowning(this,
				item.downurl))
			{
				prompt = "正在完成任务，请稍后";
				downButton.setText(R.string.miner_task_down);
			}
			else if (item.step == 3)
			{
				prompt = "已领取奖励！";
				downButton.setText(R.string.miner_task_launch);
			}
		}
		showCautionToast(prompt);
	}

	/**
	 * 300 seconds, the same five minutes the caution toast asks the user to play before claiming.
	 */
	private static int installWaitSeconds = 5 * 60; // 安装后等待启动
	/**
	 * Values compared with the task type in the click handlers; the type of mTaskItem picks how
	 * the reward is claimed.
	 */
	private static int typeWeb = 0;
	private static int typeDownload = 1; // 下载安装任务
	private static int typeGameA = 2; // 游戏
	private static int typeGameB = 3; // 游戏
	private static int typeUnknown = 4;

	private void requestTaskInfo()
	{
		// The response goes to TaskInfoReceiver, and the request is handed to the shared executor
		// rather than sent inside this call.
		TaskInfoEntity request = new TaskInfoEntity(this, taskId, new TaskInfoReceiver(this));
		HttpClientCommunication httpc = new HttpClientCommunication(request);
		CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(new TaskSendEntityRunnable(this, httpc));
	}

	private void showRewardPopup()
	{
		// The animation view is inflated once and reused; its image and number are reset on each
		// call.
		if (animView == null)
		{
			animView = inflater.inflate(R.layout.miner_animation, null);
			animImage = (ImageView)animView.findViewById(R.id.anim_image);
			animNumber = (NumberLayout)animView.findViewById(R.id.anim_numberlayout);
		}
		animImage.setImageResource(R.drawable.miner_main_icon_diamand);
		// Shows the task's diamond count in the large number style.
		animNumber.reViewByNumber(mTaskItem.diamond,NumberLayout.NUMBER_TYPE_BIG);
		if (rewardPopup == null)
		{
			// Created once with focusable true; the transparent background and outside touchable
			// setting let a touch outside close it.
			rewardPopup = new PopupWindow(animView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
			rewardPopup.setBackgroundDrawable(new ColorDrawable(0));
			rewardPopup.setOutsideTouchable(true);
			rewardPopup.setAnimationStyle(R.style.popupWindowAnimationStyle);
		}
		rewardPopup.showAtLocation(scrollView, Gravity.CENTER, 0, 0);
		rewardPopup.update();
		// After the popup animation time, HammerDialogShowRunnable is posted to this page's
		// handler.
		handler.postDelayed(new HammerDialogShowRunnable(this), Const.DIALOG_ANIM_DURTING);
		
		webTaskDone = false;
		// Marks the task as rewarded with step 3, which checkTaskState then reports as already
		// claimed.
		if (mTaskItem != null)
			DownInfoTable.updateTaskStepByPackageName(this,
				mTaskItem.packageName, 3);
		
			// Reports the reward claim with the success flag true, for example
			// "click/soft_detail/get_reward/12/true" for task 12.
			PASReport.clickReport(this, String.format("click/soft_detail/get_reward/%1$s/%2$s",
					taskId + "", true + ""), "点击/任务详情/领取奖励/任务名称/成功标志");
	}

	private void showErrorCode(int typeId)
	{
		// The error code is turned into a message through Const.MINER_CODE; an empty message falls
		// back to a generic retry prompt.
		String message = Const.MINER_CODE.find(typeId).getMessage();
		if (TextUtils.isEmpty(message))
			message = "请求失败，请稍后重试！";
		
		showCautionToast(message);
			// Sends the same reward report as showRewardPopup but with the success flag false.
			PASReport.clickReport(this,
				String.format("click/soft_detail/get_reward/%1$s/%2$s", taskId + "", false + ""),
				"点击/任务详情/领取奖励/任务名称/成功标志");
	}

	/**
	 * The task being shown, set by setTaskItem once task info arrives; it is null before that, and
	 * every path that reads it apart from the download click checks for null first.
	 */
	private Item mTaskItem;

	/**
	 * Forwards download events to the UI thread: type 0 carries progress, type 2 marks success,
	 * and any other type is ignored.
	 */
	public static class DownCallBack extends ActivityCallBack
	{
		public final MinerTaskDoActivity owningActivity;
		public DownCallBack(MinerTaskDoActivity owningActivity) {
			super();
			this.owningActivity = owningActivity;
		}
		@Override
		public void update(int type, long total, long speed, long sizeDownLoaded) {
			// runOnUiThread makes the view updates run on the main thread whatever thread reports
			// the update.
			if (type == 0)
				owningActivity.runOnUiThread(new DownProgressUpdater(this, sizeDownLoaded,
						total, speed));
			else if (type == 2)
				owningActivity.runOnUiThread(new DownSuccessUiUpdater(this));
		}
		@Override
		public void error(int error, String extra) {
			owningActivity.runOnUiThread(new DownFailUiUpdater(this, extra));
		}
		@Override
		public void stop(String packagename, String filepath, long total) {
			// On stop, a partly written file at the given path is deleted if it exists; errors
			// while deleting are only printed.
			if (!TextUtils.isEmpty(filepath))
				try
				{
					File file = new File(filepath);
					if (file.exists())
						file.delete();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		} 
	}
	
	private void sendAwardRequest(String yyID)
	{
		// yyID is null for web and download tasks and holds the entered account for game tasks;
		// the receiver is given the same value.
		TaskAwardEntity taskEntity = new TaskAwardEntity(this, taskId, yyID, new TaskAwardReceiver(this, yyID));
		HttpClientCommunication comm = new HttpClientCommunication(taskEntity);
		CustomAsynTaskExecutor.getAsyncTaskExecutor().execute(new TaskSendTask(this, comm));
	}

}
