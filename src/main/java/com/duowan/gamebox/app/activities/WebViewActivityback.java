/*
 * A second WebView screen that loads a fixed asset page and binds several JavaScript objects to
 * it. onCreate enables JavaScript and registers this activity, then, through handleWebView, six
 * holder objects, all under the name kk, plus a JsInjectedObject under injectedObject. After each
 * page finishes, the client runs text() in the page and shows injectedObject.toString() in an
 * alert. downloadGame queues .apk and .lpk links through download2, which records each task in
 * preferences and the data provider, and hands other links to BackGameUrlParseThread. The download
 * manager is created at the end of onCreate, so download2 relies on onCreate having completed.
 */
package com.duowan.gamebox.app.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.model.DownloadTaskEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.provider.DownloadManager.Request;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.ReportDownloadUrlUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import unnamed.CloseClickListener2;
import unnamed.WebViewBackHolderA;
import unnamed.ReloadClickListener;
import unnamed.BackGameUrlParseThread;
import unnamed.BackDownloadGameHandler;
import unnamed.WebViewBackHolderB;
import unnamed.WebViewBackHolderC;
import unnamed.WebViewBackHolderD;
import unnamed.WebViewBackHolderE;
import unnamed.WebViewBackHolderF;
import unnamed.JsInjectedObject;

public class WebViewActivityback extends BaseActivity {
	private final String tag = "WebViewActivity";
	ImageButton leftButton;
	ImageButton rightButton;
	public WebView webView;
	DownloadManager downloadManager;
	long downloadId = -1;
	DownloadManagerPro downloadManagerPro;

	public Handler handler = new BackDownloadGameHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);
		webView = (WebView) findViewById(R.id.webview_2);
		leftButton = (ImageButton) findViewById(R.id.right_left_button);
		rightButton = (ImageButton) findViewById(R.id.right_right_button);
		context = this;

		Intent intent = getIntent();
		url = intent.getStringExtra("weburl");
		title = intent.getStringExtra("title");

		// The extras read just above are overwritten: this screen always opens the bundled asset
		// page under a fixed title.
		url = "file:///android_asset/text.html";
		title = "网页";

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setTitle(title);

		webView.getSettings().setJavaScriptEnabled(true);
		// Called with no arguments on the page after every finished load, reloads included.
		final String script = "text()";
		// handleWebView below replaces this binding, so the page sees WebViewBackHolderA under kk
		// rather than this activity.
		webView.addJavascriptInterface(this, "kk");

		webView.addJavascriptInterface(new JsInjectedObject(WebViewActivityback.this), "injectedObject");

		// Bindings reach a page only on its next load, so they are registered before loadUrl
		// below.
		handleWebView(url);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String loadedUrl) {
				super.onPageFinished(view, loadedUrl);
				// Both snippets run as javascript: URLs in the page just loaded; the first calls
				// text(), which the page must define, and the second shows the injected object's
				// string form in an alert.
				view.loadUrl("javascript:" + script);
				view.loadUrl("javascript:alert(injectedObject.toString())");
			}
		});
		webView.loadUrl(url);

		leftButton.setOnClickListener(new CloseClickListener2(this));
		rightButton.setOnClickListener(new ReloadClickListener(this));
		// Created after the load is started; downloadManagerPro wraps this same instance, so it
		// must come after it.
		downloadManager = new DownloadManager(getContentResolver(), getPackageName());
		downloadManagerPro = new DownloadManagerPro(downloadManager);
	}


	private String url;
	private Context context;
	private String title;

	/**
	 * Static accessor that gives code outside the class the private context.
	 */
	public static Context getContext(WebViewActivityback activity) {
		return activity.context;
	}

	/**
	 * Empty body: any call that reaches this three-argument form starts nothing and delivers no
	 * result.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
	}


	public void download2(Request request, String gameName, String gameId, String apkPacName, String iconUrl) {
		File filepath = null;
		filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		if (!filepath.exists()) {
			filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			filepath.mkdirs();
		}
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
		request.setTitle(gameName);
		request.setDescription(context.getString(R.string.gamebox_downloaddir));
		// The task is listed in the downloads UI; the network restriction below is added only when
		// the Wi-Fi-only preference is set.
		request.setVisibleInDownloadsUi(true);

		boolean onlyWifiSetting = PrefUtils.getDownloadApkOnlyWifiSetting(context);
		if (onlyWifiSetting) {
			request.setAllowedNetworkTypes(2);
		}
		request.setMimeType("application/com.duowan.android.gamebox.app.download.file");

		// The id links the records below in both directions, by game id and by download id, so
		// either can look up the other.
		downloadId = downloadManager.enqueue(request);
		PrefUtils.putLong(context, "kk_download_id_" + gameId, downloadId);
		PrefUtils.putString(context, "kk_download_apkname_id_" + gameId, apkPacName);
		PrefUtils.putString(context, String.valueOf(downloadId), "kk_download_id_" + gameId);
		PrefUtils.putString(context, "kk_download_game_id_by_dl_" + String.valueOf(downloadId), String.valueOf(gameId));
		PrefUtils.putString(context, "kk_download_apkname_by_dl_" + String.valueOf(downloadId), apkPacName);
		PrefUtils.putString(context, "kk_download_apk_url_" + String.valueOf(downloadId), iconUrl);

		DownloadTaskEntity entity = new DownloadTaskEntity();
		entity.setDownloadId(downloadId);
		entity.setGameId(String.valueOf(gameId));
		entity.setPackageName(apkPacName);
		entity.setImgUrl(iconUrl);
		GameBoxDataProviderHelper.addDownloadTask(context, entity);
	}

	public void downloadGame(String gameId, String url, String gameName, String apkPacName, String iconUrl) {
		try {
			Request request = null;
			// The choice depends on the URL's ending and is case-sensitive: .apk reports code 0
			// and .lpk code 1 to ReportDownloadUrlUtil. Any other link, such as x.apk?v=1, goes to
			// BackGameUrlParseThread on its own thread, and exceptions end the method silently.
			if (url.endsWith(".apk")) {
				ReportDataUtil.onEvent(context, "download/" + gameId, gameName);
				ReportDataUtil.onEvent(context, "download_apk_or_lpk/" + gameId, gameName);
				request = new Request(Uri.parse(url));
				new ReportDownloadUrlUtil(context, gameId, 0).execute();
				download2(request, gameName, gameId, apkPacName, iconUrl);
			} else if (url.endsWith(".lpk")) {
				ReportDataUtil.onEvent(context, "download_lpk/" + gameId, gameName);
				ReportDataUtil.onEvent(context, "download_apk_or_lpk/" + gameId, gameName);
				request = new Request(Uri.parse(url));
				new ReportDownloadUrlUtil(context, gameId, 1).execute();
				download2(request, gameName, gameId, apkPacName, iconUrl);
			} else {
				BackGameUrlParseThread parseThread = new BackGameUrlParseThread(this, url, gameId, gameName, iconUrl, apkPacName);
				parseThread.start();
			}
		} catch (Exception e) {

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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean superValue = true;
		switch (item.getItemId()) {
		// The home/up item closes the screen and reports the event as handled; other items go to
		// the superclass.
		case android.R.id.home:
			finish();
			break;
		default:
			superValue = super.onOptionsItemSelected(item);
			break;
		}
		return superValue;
	}

	// Each registration under "kk" replaces the previous one; the last stays bound
	public void handleWebView(String url) {
		this.webView.addJavascriptInterface(new WebViewBackHolderB(this), "kk");
		this.webView.addJavascriptInterface(new WebViewBackHolderC(this), "kk");
		this.webView.addJavascriptInterface(new WebViewBackHolderD(this), "kk");
		this.webView.addJavascriptInterface(new WebViewBackHolderE(this), "kk");
		this.webView.addJavascriptInterface(new WebViewBackHolderF(this), "kk");
		this.webView.addJavascriptInterface(new WebViewBackHolderA(this), "kk");
	}			
}
