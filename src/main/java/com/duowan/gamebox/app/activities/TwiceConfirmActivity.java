/*
 * Runs the second sign-in step that follows a login reply asking for extra verification. onCreate
 * reads the last login acknowledgement from the shared ContextInfo; with none, it shows a message
 * and closes. Otherwise its dynamicStra code goes to createVerificationView, which inflates the
 * matching layout and binds listeners that share one fresh DynamicToken. Codes 1, 2, 4, 8 and 16
 * select picture captcha, mobile token, hardware token, SMS and security question; any other code
 * gets the picture layout with no listeners. The static helpers let outside listener classes build
 * and swap views and record the chosen type, while TwiceConfirmTask makes the SDK call off the
 * main thread.
 */
package com.duowan.gamebox.app.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.duowan.gamebox.app.R;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.sdkServices.ContextInfo;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.entity.DynamicToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.HardwareTokenConfirmListener;
import unnamed.MobileTokenConfirmListener;
import unnamed.SecurityQuestionSelectListener;
import unnamed.SecurityAnswerListener;
import unnamed.CaptchaRefreshListener;
import unnamed.PicCodeConfirmClickListener;
import unnamed.SmsSendClickListener;
import unnamed.TokenConfirmClickListener;
import unnamed.TwiceConfirmDialogClickListener;
import android.os.AsyncTask;
import com.duowan.gamebox.app.util.NetworkHelper;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.callback.OnResultListener;

public class TwiceConfirmActivity extends BaseActivity {

	/**
	 * Set to this in onCreate and public, so outside classes holding the activity can reach it as
	 * a Context.
	 */
	public Context context;
	private LayoutInflater inflater;
	private LinearLayout containerLayout;
	private View currentView;

	// 验证方式
	private String[] verificationTypes = { "图片验证码", "手机令牌验证", "硬件令牌验证", "短信验证",
			"密保验证" };
	/**
	 * Filled in onCreate with a copy of verificationTypes; showList passes it as the dialog's
	 * choices.
	 */
	private String[] choiceItems;
	/**
	 * Index preselected in the choice dialog; it starts at 0 and changes only through the static
	 * setSelectedType.
	 */
	private int selectedType = 0;
	/**
	 * Handles picks in the showList dialog; it is built before the login check, so it exists even
	 * when onCreate closes early.
	 */
	private TwiceConfirmDialogClickListener choiceListener;
	private final String tag = "TwiceConfirmActivity";

	@SuppressLint("InflateParams") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		// 二次验证布局
		setContentView(R.layout.twice_confirm);
		containerLayout = (LinearLayout) this.findViewById(R.id.twice_confirm_layout);

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		// 验证方法选择
		choiceListener = new TwiceConfirmDialogClickListener(this, null);
		// This check must come before dynamicStra is read below, because that read goes through
		// the same acknowledgement object.
		if (ContextInfo.getContext().getLastLogAck() == null) {
			ShowMsg.showMsg(getApplicationContext(), "没有登入怎么能跳转到这里来？");
			finish();
			return;
		}
		// The server's strategy code picks the first view; for example, 8 leads to the SMS layout.
		int serverType = ContextInfo.getContext().getLastLogAck().dynamicStra;
		choiceItems = verificationTypes.clone();

		// 初始化默认布局
		currentView = createVerificationView(serverType);
		containerLayout.addView(currentView);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("二次确认");
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    try {
			MobclickAgent.onPageStart(tag);
			MobclickAgent.onResume(this);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}
	
	@Override
	public void onPause() {
		try {
			super.onPause();
			MobclickAgent.onPageEnd(tag);
			MobclickAgent.onPause(this);
		} catch (Exception e) {
		}
	}

		
	// 切换验证方式视图
	private void setCurrentView(View view) {
		// Removing the old view before adding the new one keeps one verification view in the
		// container at a time.
		containerLayout.removeView(currentView);
		currentView = view;
		containerLayout.addView(currentView);
	}

	// 根据布局文件填充视图
	private View inflateLayout(int resId) {
		// The layout is inflated without a parent, so it stays detached until onCreate or
		// setCurrentView adds it to the container.
		return inflater.inflate(resId, null);
	}

	// 根据类型选择视图，并绑定事件
	private View createVerificationView(final int verificationType) {
		View view;
		// 动态令牌对象
		final DynamicToken token = new DynamicToken();
		switch (verificationType) {
		// 图片验证
		case 1:
			token.loginPicCode = new DynamicToken.LoginPicCode();
			view = inflateLayout(R.layout.twice_confirm_picture);
			final ImageView imageV = (ImageView) view
					.findViewById(R.id.twice_confirm_picv);
			final EditText picET = (EditText) view
					.findViewById(R.id.twice_confirm_piccode);
			// Only when resCode is 1 does the acknowledgement carry a picture; otherwise the image
			// and picId stay unset here.
			if (ContextInfo.getContext().getLastLogAck().resCode == 1) {// 1代表需要输入图片验证码
				// Decodes the whole picCode byte array, from offset 0 to its length, into the
				// captcha bitmap.
				Bitmap bm = BitmapFactory.decodeByteArray(ContextInfo
						.getContext().getLastLogAck().nextNeedPicCode.picCode, 0, ContextInfo
						.getContext().getLastLogAck().nextNeedPicCode.picCode.length);
				imageV.setImageBitmap(bm);
				// An alpha of 0 makes the background fully transparent once a real image is shown.
				imageV.setBackgroundColor(0x00FFFFFF);
				// Stores the picture id in the token, so the code the user types is submitted
				// against this same picture.
				token.loginPicCode.picId = ContextInfo
						.getContext().getLastLogAck().nextNeedPicCode.picId;
			}

			// 点击图片的监听
			imageV.setOnClickListener(new CaptchaRefreshListener(this, imageV,
					token));

			// 图片验证确定按钮
			view.findViewById(R.id.twice_confirm_pic_button)
					.setOnClickListener(
							new PicCodeConfirmClickListener(this, token, picET));
			break;
		// 手机令牌验证
		case 2:
			view = inflateLayout(R.layout.twice_confirm_mobiletoken);
			// 密码输入框对象
			final EditText passwordET = (EditText) view
					.findViewById(R.id.twice_confirm_password);
			// 手机令牌验证按钮
			view.findViewById(R.id.btn_confirm_mobiletoken)
					.setOnClickListener(
							new MobileTokenConfirmListener(this, passwordET,
									token));
			break;
		// 硬件令牌验证
		case 4:
			view = inflateLayout(R.layout.twice_confirm_hardwaretoken);
			final EditText tokenET = (EditText) view
					.findViewById(R.id.hardware_token);
			view.findViewById(R.id.btn_confirm_hardwaretoken)
					.setOnClickListener(
							new HardwareTokenConfirmListener(this, tokenET,
									token));
			break;
		// 短信验证
		case 8:
			view = inflateLayout(R.layout.twice_confirm_sms);
			final EditText pwd = (EditText) view
					.findViewById(R.id.sms_password);
			final Button sendBTN = (Button) view
					.findViewById(R.id.btn_sms_send);
			final Button confirmBTN = (Button) view
					.findViewById(R.id.btn_sms_confirm);

			// 短信发送按钮被点击事件
			sendBTN.setOnClickListener(new SmsSendClickListener(this, sendBTN));

			// 短信验证确定按钮被点击事件
			confirmBTN.setOnClickListener(new TokenConfirmClickListener(this,
					pwd, token));
			break;
		// 密保验证
		case 16:
			view = inflateLayout(R.layout.twice_confirm_secq);
			final Spinner questionSpinner = (Spinner) view
					.findViewById(R.id.twice_confirm_questions);
			final EditText answerET = (EditText) view
					.findViewById(R.id.btn_secq_answer);
			// Created before the listeners below are bound, because both of them read and write
			// this object.
			token.loginSecq = new DynamicToken.LoginSecq();

			// The spinner offers a single entry, the question text taken from the
			// acknowledgement's nextNeedContext.
			List<String> dataList = new ArrayList<String>();
			dataList.add(ContextInfo.getContext().getLastLogAck().nextNeedContext);
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, dataList);

			questionSpinner.setAdapter(dataAdapter);

			// The question is set to the only entry in advance, so a confirm that never touches
			// the spinner still sends it.
			token.loginSecq.question = dataList.get(0);

			questionSpinner
					.setOnItemSelectedListener(new SecurityQuestionSelectListener(
							this, token, dataAdapter, answerET));

			view.findViewById(R.id.btn_security_confirm).setOnClickListener(
					new SecurityAnswerListener(this, token, answerET));
			break;
		// An unknown code shows its value in a message and falls back to the picture layout, with
		// no listeners attached in this branch.
		default:
			ShowMsg.showMsg(getApplicationContext(), "其他的验证方式："
					+ verificationType + "，但是默认会选择图片方式");
			view = inflateLayout(R.layout.twice_confirm_picture);
		}
		return view;
	}

	public void showList(View v) {
		// When resCode is 1, a picture captcha is pending, and a message is shown instead of the
		// choice dialog.
		if (ContextInfo.getContext().getLastLogAck().resCode == 1) {
			ShowMsg.showMsg(getApplicationContext(), "没地选择了");
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择验证方式");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		// The row at selectedType starts checked, and choiceListener receives the clicked index.
		builder.setSingleChoiceItems(choiceItems, selectedType, choiceListener);
		builder.setNegativeButton("取消", null);
		builder.show();

	}

	/**
	 * Static bridges like this one let classes outside the activity call its private members.
	 */
	public static View getVerificationView(TwiceConfirmActivity activity,
			int type) {
		return activity.createVerificationView(type);
	}
	
	public static void setCurrentView(TwiceConfirmActivity activity, View view) {
		activity.setCurrentView(view);
	}
	
	/**
	 * Assigns the field and returns the new value.
	 */
	public static int setSelectedType(TwiceConfirmActivity activity, int type) {
		return activity.selectedType = type;
	}

    /**
     * 二次验证<br>
     * 获取验证码、登录的操作
     * 
     */
    public static class TwiceConfirmTask extends AsyncTask<Void, Void, Void> {
    	/**
    	 * The activity, context and listener are held for the task's whole life, because the
    	 * background call needs them after the constructor returns.
    	 */
    	final TwiceConfirmActivity activity;
    	// DynamicToken类的参数
    	DynamicToken token;
    	Context context;
    	// 0 - 硬件令牌验证<br>1 - 手机令牌验证<br>2 - 安全问题验证<br>3 - 刷新图片<br>4 - 静态验证<br>5 - 图片验证<br>6 - 发送短信<br>7 - 短信验证<br>
    	int type;
    	OnResultListener resultListener;
    	// 操作
    	int option;

    	public TwiceConfirmTask(TwiceConfirmActivity actvity, Context context,
    			int option, int type, DynamicToken token,
    			OnResultListener listener) {
    		super();
    		this.activity = actvity;
    		this.context = context;
    		this.token = token;
    		this.type = type;
    		this.resultListener = listener;
    		this.option = option;

    	}

    	@Override
    	protected Void doInBackground(Void... params) {
    		// SDK exceptions are caught and dropped; the outcome reaches the caller only through
    		// resultListener, and the method always returns null.
    		try {
    			// option is not the strategy code itself. The value passed to dynamicLogin is 0→4, 1→2,
    			// 2→16, 5→1 and 7→8, matching the codes TwiceConfirmActivity switches on.
    			switch (option) {
    			// 硬件令牌验证
    			case 0:
    				OpenUdbSdk.INSTANCE.dynamicLogin(4, token,
    						this.resultListener);
    				break;
    			// 通行证安全问题验证
    			case 2:
    				OpenUdbSdk.INSTANCE.dynamicLogin(16, token, resultListener);
    				break;
    			// 刷新图片验证码
    			case 3:
    				// Refreshing the captcha and sending the SMS need no token, only the listener.
    				OpenUdbSdk.INSTANCE.refreshIdentifyCode(this.resultListener);
    				break;
    			// 静态验证
    			case 4:
    				// Unlike the other cases, this calls staticVerification rather than
    				// dynamicLogin, passing 1 with the token.
    				OpenUdbSdk.INSTANCE.staticVerification(1, token,
    						this.resultListener);
    				break;
    			// 通行证图片验证
    			case 5:
    				OpenUdbSdk.INSTANCE.dynamicLogin(1, token,
    						resultListener);
    				break;
    			// 发送短信校验
    			case 6:
    				OpenUdbSdk.INSTANCE.sendSMS(this.resultListener);
    				break;
    			// 短信校验
    			case 7:
    				OpenUdbSdk.INSTANCE.dynamicLogin(8, token,
    						resultListener);
    				break;
    			// 手机令牌验证
    			case 1:
    				OpenUdbSdk.INSTANCE.dynamicLogin(2, token,
    						this.resultListener);
    				break;
    			}
    		} catch (Exception e) {
    		}
    		return null;
    	}

    	@Override
    	protected void onPreExecute() {
    		// 若果网络不可用，取消操作
    		if (!NetworkHelper.isNetworkAvailable(context, false)) {
    			cancel(true);
    		}
    	}

    	@Override
    	protected void onPostExecute(Void result) {

    	}
    }
}
