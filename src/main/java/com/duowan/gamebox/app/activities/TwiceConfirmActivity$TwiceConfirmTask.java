package com.duowan.gamebox.app.activities;

import android.content.Context;
import android.os.AsyncTask;

import com.duowan.gamebox.app.util.NetworkHelper;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.DynamicToken;

/**
 * 二次验证<br>
 * 获取验证码、登录的操作
 * 
 */
public class TwiceConfirmActivity$TwiceConfirmTask extends AsyncTask<Void, Void, Void> {
	final TwiceConfirmActivity activity;
	// DynamicToken类的参数
	DynamicToken token;
	Context context;
	// 0 - 硬件令牌验证<br>1 - 手机令牌验证<br>2 - 安全问题验证<br>3 - 刷新图片<br>4 - 静态验证<br>5 - 图片验证<br>6 - 发送短信<br>7 - 短信验证<br>
	int type;
	OnResultListener resultListener;
	// 操作
	int option;

	public TwiceConfirmActivity$TwiceConfirmTask(TwiceConfirmActivity actvity, Context context,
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
		try {
			// type is not the strategy code itself. The value passed to dynamicLogin is 0→4, 1→2,
			// 2→16, 5→1 and 7→8, matching the codes TwiceConfirmActivity switches on.
			switch (type) {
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
				OpenUdbSdk.INSTANCE.refreshIdentifyCode(this.resultListener);
				break;
			// 静态验证
			case 4:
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
		// Exceptions from the SDK are dropped here. Results reach the caller only through
		// resultListener, and onPostExecute does nothing.
		return null;
	}

	@Override
	protected void onPreExecute() {
		// 若果网络不可用，取消操作
		if (!NetworkHelper.isNetworkAvailable(context, false)) {
			// Cancelling before the background step starts means no SDK call is made.
			cancel(true);
		}
	}

	@Override
	protected void onPostExecute(Void result) {

	}
}
