/*
 * Lists the accounts the login SDK has saved, or, when there are none, opens the login screen and
 * finishes. onCreate inflates the layout, wires the back button to a listener built with this
 * activity, then loads the accounts and binds them to a UserListAdapter. The public methods that
 * take a View open the login screen, a password recovery page or a registration page through a
 * browser chooser, or show a message that quick login is not supported.
 */
package com.duowan.gamebox.app.activities;

import com.duowan.gamebox.app.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.entity.AccountData;

import java.util.List;

import unnamed.UserListExitListener;

public class ShowUserListActivity extends BaseActivity {
	private final String pageName = "ShowUserListActivity";
	private ListView listView;
	private List<AccountData> accounts;
	
	/**
	 * 初始化UI
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_user_list);
		listView = (ListView) findViewById(R.id.list_view);
		bindBackButton(this);
		// Must come after listView is found, since setupAdapter sets the adapter on it.
		loadAccounts();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		try{
			MobclickAgent.onPageStart(pageName);
			MobclickAgent.onResume(this);
		} catch (Exception e) {}
	}
	
	@Override
	public void onPause() {
		try{
			super.onPause();
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(this);
		} catch (Exception e) {}
	}

	/**
	 * bind back button
	 */
	private void bindBackButton(Activity activity) {
		View exitView = findViewById(R.id.back_btn);
		UserListExitListener ls = new UserListExitListener(this, activity);
		exitView.setOnClickListener(ls);
	}

	/**
	 * show the loaded accounts in the list
	 */
	private void setupAdapter() {
		
		// Each row uses list_item_user for its layout.
		UserListAdapter adapter = new UserListAdapter(this, accounts,R.layout.list_item_user);
		listView.setAdapter(adapter);
	}

	/**
	 * load the saved login accounts, or go to the login page if there are none
	 */
	private void loadAccounts() {
		accounts = OpenUdbSdk.INSTANCE.getSelfLoginList();
		// An empty list leaves nothing to choose, so the user is sent straight to login instead.
		if (accounts.size() > 0) {
			setupAdapter();
		} else {
			startActivity(new Intent(getApplicationContext(),  
					UdbLoginActivity.class));
			// 进入下一个Activity时，把自己关闭掉
			finish();
		}
	}

	/**
	 * 切换到其他用户
	 * 
	 * @param v
	 */
	public void change2Login(View v) {
		startActivity(new Intent(getApplicationContext(),
				UdbLoginActivity.class));
		// 进入下一个Activity时，把自己关闭掉
		finish();
	}

	public void findpw(View view) {
		ShowMsg.showMsg(getApplicationContext(), "跳转到找回密码页面");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://account.example/p/pwd/fgt/m/index.do"));
		// A chooser lets the user pick which app opens the page, with no default app remembered.
		startActivity(Intent.createChooser(intent, null));
		return;
	}

	public void regedit(View view) {
		ShowMsg.showMsg(getApplicationContext(), "注册的跳转");
		ShowMsg.showMsg(getApplicationContext(), "跳转到注册页面");
		// The registration URL needs the SDK app id; a null id stops here with a message instead
		// of opening the page.
		String appid = UdbConfig.INSTANCE.getAppId();
		if(appid == null){
			ShowMsg.showMsg(getApplicationContext(), "跳转到注册页面失败，请优先设置appid");
			return;
		}
		String registerReferer	= "https://register.example/reg/wap/reg4Wap.do?appid="+appid+"&mode=wap&action=3";
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(registerReferer));
		startActivity(Intent.createChooser(intent, null));
		return;
	}

	/**
	 * 快速登录（暂不支持）
	 * 
	 * @param view
	 */
	public void qiutlogin(View view) {

		ShowMsg.showMsg(getApplicationContext(), "暂时不支持快速登入");
	}

}
