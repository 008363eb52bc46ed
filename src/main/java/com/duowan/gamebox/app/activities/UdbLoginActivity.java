/*
 * Signs a user in with a username and password, or starts an automatic sign-in when the launching
 * intent carries a "uname" extra. onCreate also always runs LoginTask in mode 2 to load the saved
 * login list. The background work reports back through handler messages whose arg1 is the mode,
 * and through resultListener for sign-in results. A manual login checks for non-blank fields,
 * stores them, and starts loginRunnable on a new thread. The static getters and setters let the
 * outside handler, listener and runnable classes read and change the private state: the inputs,
 * the account lists and the popup.
 */
package com.duowan.gamebox.app.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.util.CommonHelper;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.AccountData;

import java.util.List;

import unnamed.UdbLoginHandler;
import unnamed.UdbLoginResultListener;
import unnamed.UdbAutoLoginRunnable;
import unnamed.UdbSimpleLoginRunnable;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import com.duowan.gamebox.app.util.NetworkHelper;
import com.yy.android.udbopensdk.OpenUdbSdk;

@SuppressLint("RtlHardcoded")
public class UdbLoginActivity extends BaseActivity {

	/**
	 * Created while the activity is constructed; LoginTask sends its mode 2 and mode 3 messages
	 * here from the background thread.
	 */
	Handler handler = new UdbLoginHandler(this);

	private EditText usernameInput = null;
	private EditText passwordInput = null;
	private View anchorView;
	private String username;
	private String password;

	/**
	 * LoginTask hands this listener to the SDK static login calls in modes 0 and 1.
	 */
	public OnResultListener resultListener = new UdbLoginResultListener(this);
	private final String tag = "UdbLoginActivity";
	private PopupWindow popupWindow = null;
	private ListView listView = null;
	/**
	 * Filled by a mode 2 LoginTask and stays null until that task runs; it is written from the
	 * background thread.
	 */
	List<AccountData> accountList = null;
	/**
	 * Filled by a mode 3 LoginTask, which showuserlist starts when no popup exists yet.
	 */
	List<AccountData> savedAccounts = null;
	TextView messageView;

	public static int convertDpToPx(UdbLoginActivity activity, int count) {
		return activity.convertDpToPx(count);
	}

	/**
	 * These setters return the value they store, so callers can assign and use it in one
	 * expression.
	 */
	public static ListView setListView(UdbLoginActivity activity, ListView listView) {
		activity.listView = listView;
		return listView;
	}

	public static PopupWindow setPopupWindow(UdbLoginActivity activity, PopupWindow popupWindow) {
		activity.popupWindow = popupWindow;
		return popupWindow;
	}

	public static List<AccountData> getAccountList(UdbLoginActivity activity) {
		return activity.accountList;
	}

	public static EditText getUsernameInput(UdbLoginActivity activity) {
		return activity.usernameInput;
	}

	public static EditText getPasswordInput(UdbLoginActivity activity) {
		return activity.passwordInput;
	}

	public static List<AccountData> getSavedAccounts(UdbLoginActivity activity) {
		return activity.savedAccounts;
	}

	public static PopupWindow getPopupWindow(UdbLoginActivity activity) {
		return activity.popupWindow;
	}

	public static ListView getListView(UdbLoginActivity activity) {
		return activity.listView;
	}

	public static String getUsername(UdbLoginActivity activity) {
		return activity.username;
	}

	public static String getPassword(UdbLoginActivity activity) {
		return activity.password;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.udb_login);

		this.passwordInput = (EditText) this.findViewById(R.id.lu_password);
		this.usernameInput = (EditText) this.findViewById(R.id.lu_username);
		this.anchorView = this.findViewById(R.id.lu_login_layout);
		messageView = (TextView) this.findViewById(R.id.lu_login_message);

		// 自动登录逻辑
		Bundle bundle = getIntent().getExtras();
		// Defaults to the empty string, so with no extras fetchAccountList receives "" and no auto
		// sign-in starts.
		String uname = "";
		if (bundle != null) {
			uname = bundle.getString("uname", "");
			if (!"".equals(uname)) {
				// The auto sign-in thread starts before the account list load, and the two then
				// run at the same time.
				startAutoLogin(uname);
			}
		}
		// The name is passed into the task and comes back as msg.obj in the mode 2 message.
		fetchAccountList(uname);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("登录");
		actionBar.setDisplayHomeAsUpEnabled(true);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The second-confirm screen signs in with result code 1, and this screen then closes with it.
		if (resultCode == 1) {
			setResult(1);
			finish();
		}
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    try {
			MobclickAgent.onPageStart(tag);
			MobclickAgent.onResume(this);
			StatService.onResume(this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		try {
			super.onPause();
			MobclickAgent.onPageEnd(tag);
			MobclickAgent.onPause(this);
			StatService.onPause(this);
		} catch (Exception e) {
		}
	}

	/**
	 * Mode 2 needs no password, so null is passed.
	 */
	private void fetchAccountList(String username) {
		UdbLoginActivity.LoginTask task = new UdbLoginActivity.LoginTask(this, this, username, null, 2);
		task.execute();
	}
	
	private void startAutoLogin(String username){
		// The name is stored before the thread starts, so the runnable can read it through
		// getUsername.
		this.username = username;
		new Thread(autoLoginRunnable).start();
	}
	
	/**
	 * Field initialisers run before onCreate, so both runnables already exist when startAutoLogin
	 * or login uses them.
	 */
	Runnable autoLoginRunnable = new UdbSimpleLoginRunnable(this);

	public void findpw(View v){
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://aq.yy.com/p/pwd/fgt/m/index.do"));
        startActivity(Intent.createChooser(intent, null));
	}

	public void regedit(View v){
			String appid = UdbConfig.INSTANCE.getAppId();
			// With no app id set, only a message is shown, and no browser is opened.
			if(appid==null){
				ShowMsg.showMsg(getApplicationContext(), "跳转到注册页面失败，请优先设置appid");
			}else{
				Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse(
		        		"https://zc.yy.com/reg/wap/reg4Wap.do?appid="+appid+"&mode=wap&action=3"
		        		));
		        startActivity(Intent.createChooser(intent, null));
		        
			}
	}
	
	// login
	public void login(View v) {
		// The raw text is kept; trim is used only for the blank check, so " ab " passes and is
		// stored with its spaces.
		username = this.usernameInput.getText().toString();
		password = this.passwordInput.getText().toString();
		if (username.trim().length() == 0) {
			CommonHelper.display(this, getString(R.string.username_null));
			return;
		} else if (password.trim().length() == 0) {
			CommonHelper.display(this, getString(R.string.password_null));
			return;
		}
		// Sign-in runs on a new thread, off the main thread.
		new Thread(loginRunnable).start();
	}

	Runnable loginRunnable = new UdbAutoLoginRunnable(this);

	// 显示用户列表
	public void showuserlist(View v) {
		try {
			// With no popup yet, a mode 3 task loads saved accounts in the background and ends
			// with an arg1 3 handler message; any exception in this method is caught and dropped.
			if (popupWindow == null) {
				// 加载账户列表
				UdbLoginActivity.LoginTask task = new UdbLoginActivity.LoginTask(this, this, null, null, 3);
				task.execute();
			}
			
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);

			// PopupWindow needs a non-null background for outside touches to dismiss it on older
			// platform versions.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			// An animation style of 0 shows the popup with no animation.
			popupWindow.setAnimationStyle(0);

			// Drops the popup directly below the login layout, with no offset.
			popupWindow.showAsDropDown(anchorView, 0, 0);

		} catch (Exception e) {
		}
	}

	// 按条目数计算列表高度（每条50dp，另加4dp），转换为像素
	private int convertDpToPx(int count) {
		float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel; for example, 3 rows at
		// density 2 give (150+4)*2+0.5, which is 308.
		int pixels = (int) ((count * 50 + 4) * scale + 0.5f);
		return pixels;
	}

    public static class LoginTask extends AsyncTask<Void, Void, Void> {
    	final UdbLoginActivity activity;
    	Context context;
    	String username;
    	String password;
    	/**
    	 * The caller picks the branch: fetchAccountList passes 2 and showuserlist passes 3.
    	 */
    	int mode;

    	public LoginTask(UdbLoginActivity activity, Context context, String username,
    			String password, int mode) {
    		super();

    		this.activity = activity;
    		this.context = context;
    		this.username = username;
    		this.password = password;
    		this.mode = mode;
    	}

    	@Override
    	protected Void doInBackground(Void... arg0) {
    		// Any exception from the SDK or the handler is caught and ignored, and the task always
    		// returns null.
    		try {
    			switch (mode) {
    			case 0:
    				Log.e("UDBLogin", "start login ------------------------------------------");
    				OpenUdbSdk.INSTANCE.staticLogin(username, password,
    						this.activity.resultListener);
    				break;
    			case 1:
    				OpenUdbSdk.INSTANCE.staticLogin(username, this.activity.resultListener);
    				break;
    			case 2:
    				// The list is stored on the activity before the message is sent, so the
    				// handler finds it already set.
    				this.activity.accountList = OpenUdbSdk.INSTANCE.getSelfLoginList();
    				if (this.activity.handler != null) {
    					Message msg = new Message();
    					// arg1 tells the handler which load finished; here obj also carries the
    					// name passed from onCreate.
    					msg.arg1 = 2;
    					msg.obj = username;
    					this.activity.handler.sendMessage(msg);
    				}
    				break;
    			case 3:
    				this.activity.savedAccounts = OpenUdbSdk.INSTANCE.getSelfLoginList();
    				if (this.activity.handler != null) {
    					Message msg = new Message();
    					msg.arg1 = 3;
    					this.activity.handler.sendMessage(msg);
    				}
    				break;
    			}
    		} catch (Exception e) {

    		}
    		return null;
    	}

    	@Override
    	protected void onPreExecute() {
    		// Runs on the main thread before the background step; with no network the task is
    		// cancelled and no SDK call is made.
    		if (!NetworkHelper.isNetworkAvailable(context, false)) {
    			cancel(true);
    		}
    	}

    	@Override
    	protected void onPostExecute(Void result) {

    	}
    }
}
