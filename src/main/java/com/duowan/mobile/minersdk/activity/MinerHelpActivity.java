/*
 * Shows a static help screen whose only control is the header back image, which closes the
 * activity.
 */
package com.duowan.mobile.minersdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.mobile.minersdk.R;

public class MinerHelpActivity extends Activity implements OnClickListener {
	/**
	 * 申明组件使用
	 */
	private ImageView headerLeftImg;// 标题返回按钮

	private TextView headerTitle;// 标题

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.miner_help);
		headerLeftImg = (ImageView) findViewById(R.id.header_left_img);// 标题返回按钮
		headerTitle = (TextView) findViewById(R.id.header_txt);// 标题
		headerLeftImg.setOnClickListener(this);
		headerTitle.setText(R.string.miner_help_title);
	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity because this activity is registered as the listener only
		// on the back image.
		if (v == headerLeftImg) {
			finish();
		}
	}
}
