/*
 * Worker thread for WebViewActivity that resolves a game link with the blocking
 * GameBoxRestClient.parseUrl call. It posts the result to activity.downloadHandler, where
 * DownloadGameHandler starts the download. The Message carries the resolved URL in obj and the
 * game's details in a bundle whose keys the handler reads back. On any exception nothing is
 * posted; the failure is logged as an analytics event and a retry toast is shown on the UI thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.WebViewActivity;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class GameUrlParseThread extends Thread{
	final WebViewActivity activity;
	final String url;
	final String gameId ;
	final String gameName ;
	final String packageName;
	final String iconUrl;
	/**
	 * iconUrl comes before packageName in the parameter list. Swapping them at a call site would
	 * exchange the two bundle values.
	 */
	public GameUrlParseThread(WebViewActivity actiivty,final String url, final String gameId,final String gameName,final String iconUrl, final String packageName){
		super();
		this.activity = actiivty;
		this.url = url;
		this.gameId = gameId;
		this.gameName = gameName;
		this.iconUrl = iconUrl;
		this.packageName = packageName;
	}
	 public void run()
	    {
	      super.run();
	      try
	      {
	        String str = GameBoxRestClient.parseUrl(this.url);
	        Message message = activity.downloadHandler.obtainMessage();
	        message.arg1 = 1;
	        message.obj = str;
	        Bundle bundle = new Bundle();
	        bundle.putString("gameId", this.gameId);
	        bundle.putString("gameUrl", this.url);
	        bundle.putString("gameName", this.gameName);
	        bundle.putString("iconUrl", this.iconUrl);
	        bundle.putString("packageName", this.packageName);
	        message.setData(bundle);
	        activity.downloadHandler.sendMessage(message);
	      }
	      catch (Exception exception)
	      {
	        ReportDataUtil.onEvent(WebViewActivity.getContext(activity), "download_url_parse_error/" + this.gameId, this.gameName + exception.getMessage());
	        // A toast needs a looper, which this thread has not; show it on the main thread.
	        activity.runOnUiThread(new Runnable() {
	          public void run() {
	            CommonHelper.display(WebViewActivity.getContext(activity), R.string.status_retry);
	          }
	        });
	      }
	    }


}
