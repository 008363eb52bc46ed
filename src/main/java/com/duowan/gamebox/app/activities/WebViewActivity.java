package com.duowan.gamebox.app.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.model.DownloadTaskEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.provider.DownloadManager.Request;
import com.duowan.gamebox.app.ui.LightProgressDialog;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.ReportDownloadUrlUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.WebViewUrlClient;
import unnamed.WebViewCancelListener;
import unnamed.WebViewChromeClient;
import unnamed.WebViewReloadHandler;
import unnamed.ResourceUnzipThread;
import unnamed.LoginLauncher;
import unnamed.GameUrlParseThread;
import unnamed.DownloadGameHandler;

public class WebViewActivity extends BaseActivity {
	private final String tag = "WebViewActivity";
	public WebView webView;
	/**
	 * Filled by dealWithParamValue; entries stay across calls, and a repeated key keeps its last
	 * value.
	 */
	Map<String, String> params = new HashMap<String, String>();
	DownloadManager downloadManager;
	/**
	 * -1 until download2 enqueues a request; each enqueue overwrites it with the newest id.
	 */
	long downloadId = -1;

	/**
	 * Set only when the opening value is not an http URL, whether or not that file exists yet; it
	 * stays null otherwise.
	 */
	public String localPath;

	public Handler resourceHandler = new WebViewReloadHandler(this);
	public Handler downloadHandler = new DownloadGameHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);
		webView = (WebView) findViewById(R.id.webview_2);
		context = this;
		downloadManager = new DownloadManager(getContentResolver(), getPackageName());

		Intent intent = getIntent();
		url = intent.getStringExtra("paramValue");
		title = intent.getStringExtra("paramTitle");
		url =dealWithParamValue(url);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setTitle(title);
		

		
		// A value that is not an http URL names a local page package, fetched if missing
		if (!url.startsWith("http")) {
			localPath = GameBoxApplication.getContext().getFilesDir().getPath()
					+ File.separator + url;
			File f = new File(localPath);
			if(f.exists() ) {
				url="file://"+localPath;
				loadWebView();
			} else {
				downloadZip(url);
			}
		} else {
			loadWebView();
		}

		webView.setWebViewClient(new WebViewUrlClient(this));
		final AlertDialog dialog = LightProgressDialog.create(this, R.string.webview_progress_tip);
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new WebViewCancelListener(this));
		dialog.show();
		webView.setWebChromeClient(new WebViewChromeClient(this, dialog));
		
	}

	// Parses "key=value|key=value" pairs and returns the "weburl" entry
	public String dealWithParamValue(String url) {
		String[] sections =url.split("\\|");
		for(int i=0;i<sections.length;i++) {
			String s = sections[i];
			if(s.trim().length()>0){
				String[] temp = s.split("=", 2);
				if(temp!=null) {
					if(temp.length ==2) {
						params.put(temp[0], temp[1]);
					}
				}
			}
		}
		
		
		return params.get("weburl");
	}

	public void loadWebView() {
		// The kk bridge is registered here, before the load, and pageUrl starts equal to url, so
		// isOpenedSite holds for the first page; afterwards pageUrl changes only through
		// setPageUrl.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(this, "kk");
		pageUrl = url;
		webView.loadUrl(url);
	}

	public void downloadZip(String url) {
		ResourceUnzipThread unzipThread = new ResourceUnzipThread(this, url);
		unzipThread.start();
	}


	@JavascriptInterface
	public void actionLoginUdb() {
		// Bridge calls arrive on a WebView thread rather than the UI thread, so the login step is
		// posted with runOnUiThread.
		runOnUiThread(new LoginLauncher(this));
	}

	@JavascriptInterface
	public String getLoginYYId() {
		return "" + PrefUtils.getYYUid(context);
	}

	@JavascriptInterface
	public String getLoginNickName() {
		return PrefUtils.getNickName(context);
	}

	@JavascriptInterface
	public boolean checkGameAlreadInstall(String packname) {
		return CommonHelper.checkApkExist(context, packname);
	}

	@JavascriptInterface
	public void actionDownloadGame(String gameId, String downloadUrl, String gameName, String packname,
			String imgUrl) {
		if (isOpenedSite()) {
			downloadGame(gameId, downloadUrl, gameName, packname, imgUrl);
		}
	}

	@JavascriptInterface
	public void actionLauncherActivity(String packName, String activityName, String paramJson) {
		if (isOpenedSite()) {
			CommonHelper.startActivityByClassName(context, packName, activityName, paramJson);
		}
	}

	// Downloads and screens are started only for a page from the site this screen was opened with.
	private boolean isOpenedSite() {
		return TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(url).getHost());
	}


	private String url;
	/**
	 * Volatile because bridge methods read it on a WebView thread, so the latest write through
	 * setPageUrl must be visible there.
	 */
	private volatile String pageUrl;
	private Context context;
	private String title;

	public static Context getContext(WebViewActivity activity) {
		return activity.context;
	}

	public static void setUrl(WebViewActivity activity, String url) {
		activity.url = url;
	}

	public static void setPageUrl(WebViewActivity activity, String url) {
		activity.pageUrl = url;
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

		request.setVisibleInDownloadsUi(true);


		boolean onlyWifiSetting = PrefUtils.getDownloadApkOnlyWifiSetting(context);
		// The network restriction is added only when the download-only-on-Wi-Fi preference is set;
		// otherwise the request keeps its default.
		if (onlyWifiSetting) {
			request.setAllowedNetworkTypes(2);
		}
		request.setMimeType("application/com.duowan.android.gamebox.app.download.file");

		// The returned id links the records below in both directions, by game id and by download
		// id, so either can look up the other. For example, game 42 enqueued as 7 stores
		// kk_download_id_42=7 and 7=kk_download_id_42.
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
		// Any exception, such as one from a null url, ends the method silently with nothing
		// queued.
		try {
			Request request = null;
			// The branch depends only on the URL's ending and is case-sensitive, so A.APK or
			// a.apk?v=1 go to GameUrlParseThread on its own thread. ReportDownloadUrlUtil gets
			// code 0 for .apk and 1 for .lpk.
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
				GameUrlParseThread parseThread = new GameUrlParseThread(this, url, gameId, gameName, iconUrl, apkPacName);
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
		// The action bar's home/up item closes this screen and reports the event as handled; other
		// items go to the superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			superValue = super.onOptionsItemSelected(item);
			break;
		}
		return superValue;
	}
}
