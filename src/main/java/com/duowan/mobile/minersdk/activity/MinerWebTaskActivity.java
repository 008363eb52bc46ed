/*
 * Shows a web page whose address comes from the launching intent, in a WebView under a header bar.
 * onCreate reads the address, sets up the WebView (JavaScript on; saving passwords, saving form
 * data and zoom off), attaches a chrome client and a script bridge that both get this activity,
 * then loads the page. The header's back image closes the activity.
 */
package com.duowan.mobile.minersdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;

import unnamed.WebTaskActivityHolder;
import unnamed.WebTaskChromeClient;

/**
 * 加载h5任务的网页
 * 
 */
public class MinerWebTaskActivity extends Activity implements View.OnClickListener {
    private String url;
    private WebView webView;
    private ImageView backImage;
    private TextView titleText;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miner_webview);
        url = getIntent().getStringExtra(ActivityDispatchUtils.INTENT_PARAM_WEBTASK_URL);
        webView = (WebView) findViewById(R.id.webview);
        backImage = (ImageView) findViewById(R.id.header_left_img);
        titleText = (TextView) findViewById(R.id.header_txt);
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        // The bridge object is reachable from page scripts under the global name "demo", so pages
        // that call it depend on that exact string.
        webView.setWebChromeClient(new WebTaskChromeClient(this));
        webView.addJavascriptInterface(new WebTaskActivityHolder(this), "demo");
        // A missing or empty URL extra skips loading, so the WebView stays blank and only the back
        // image does anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        backImage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        if (v == backImage) {
            finish();
        }
    }
}
