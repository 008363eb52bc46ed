/*
 * Screen for writing a broadcast: a content field, a count view and a send button. Clicks on send
 * go to BroadcastPublishClickListener and text changes go to ContentTextWatcher, both built from
 * this activity. The public fields (contentEdit, countView, entity, maxLength, handler) are open
 * to them, as are progressDialog, dimissDialog and showErrorMsg, which manage a loading dialog and
 * an error dialog. A MessageHandler2 is created when the activity is constructed.
 */
package com.duowan.gamebox.app.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dialog.LoadingUtil;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.ui.LightAlertDialog;
import com.duowan.gamebox.app.util.CommonHelper;
import com.umeng.analytics.MobclickAgent;

import unnamed.BroadcastPublishClickListener;
import unnamed.ContentTextWatcher;
import unnamed.ErrorDialogListener;
import unnamed.MessageHandler2;

public class BroadcastPublishedActivity extends BaseActivity {
	public EditText contentEdit;
	public BroadcastEntity entity;
	public TextView countView;
	/**
	 * Typed as this activity itself, not a plain Context; set in onCreate.
	 */
	public BroadcastPublishedActivity context;
	LoadingUtil loadingUtil;
	Button sendButton;
	/**
	 * Public limit of 140, readable by the classes that hold this activity.
	 */
	public int maxLength = 140;
	private final String pageName = "BroadcastPublishedActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_broadcast_publish);
		context = this;
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("发广播");
		actionBar.setDisplayHomeAsUpEnabled(true);
		contentEdit = (EditText) findViewById(R.id.content);
		countView = (TextView) findViewById(R.id.count);
		sendButton = (Button) findViewById(R.id.send);
		sendButton.setOnClickListener(new BroadcastPublishClickListener(this));
		contentEdit.addTextChangedListener(new ContentTextWatcher(this));
	}

	/**
	 * Creates one LoadingUtil the first time and reuses it, so repeated calls share one loading
	 * dialog.
	 */
	public void progressDialog(String message) {
		if (loadingUtil == null) {
			loadingUtil = new LoadingUtil(context);
		}
		loadingUtil.loadingDialog(message);
	}

	/**
	 * Does nothing if progressDialog was never called.
	 */
	public void dimissDialog() {
		if (loadingUtil != null) {
			loadingUtil.dismissDialog();
		}
	}

	/**
	 * If creating or showing the dialog throws, the message is still shown through
	 * CommonHelper.display with the application context.
	 */
	public void showErrorMsg(String errorMsg) {
		try {
		AlertDialog dialog = LightAlertDialog.create(context);
		dialog.setTitle(getResources().getString(R.string.sync_error));
		dialog.setMessage(errorMsg);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认",
				new ErrorDialogListener(this));
		dialog.show();
		}catch (Exception e) {
			CommonHelper.display(GameBoxApplication.getContext(), errorMsg);
			e.printStackTrace();
		}
	}

	/**
	 * Created during field initialization, so it exists before onCreate.
	 */
	public Handler handler = new MessageHandler2(this);

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(context);
		StatService.onPageStart(this, pageName);
		StatService.onResume(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(context);
			StatService.onPageEnd(this, pageName);
			StatService.onPause(context);
		} catch (Exception e) {
		}

	}
}
