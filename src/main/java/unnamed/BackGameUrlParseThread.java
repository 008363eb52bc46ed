/*
 * Worker thread that resolves a game link with the blocking GameBoxRestClient.parseUrl call, off
 * the main thread. It hands the result and the game's details to the activity's handler as one
 * Message. BackDownloadGameHandler reads the obj string and the bundle keys written here, so the
 * key names must match on both sides. If parsing fails, no message is sent; the failure is
 * reported as an analytics event and the user sees a retry toast instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.WebViewActivityback;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class BackGameUrlParseThread  extends Thread{
	 final WebViewActivityback activity;
	 final String url ;
	 final String gameId ;
	 final String gameName ;
	 final String packageName;
	 final String iconUrl;

	    /**
	     * The argument order puts iconUrl before packageName, the reverse of the field order, and
	     * callers must pass them in this order.
	     */
	    public BackGameUrlParseThread(WebViewActivityback activity,final String url, final String gameId,
	                                  final String gameName,final String iconUrl, final String packageName){
	         this.activity= activity;
	         this.url=url;
	         this.gameId = gameId;
	         this.gameName = gameName;
	         this.iconUrl = iconUrl;
	         this.packageName= packageName;
	    }
	    public void run(){
	        super.run();
	        String trueUrl;
	        try {
	             trueUrl = GameBoxRestClient.parseUrl(this.url);
	             Message message = activity.handler.obtainMessage();
	             message.arg1 = 1;
	             message.obj = trueUrl;
	             Bundle bundle = new Bundle();
	             bundle.putString("gameId", gameId);
	             bundle.putString("gameUrl", url);
	             bundle.putString("gameName", gameName);
	             bundle.putString("iconUrl", iconUrl);
	             bundle.putString("packageName", packageName);
	             message.setData(bundle);
	             activity.handler.sendMessage(message);
	             return;
	        } catch (Exception exception) {
	            // The event key carries the gameId, so id 42 gives download_url_parse_error/42.
	            // The value joins gameName and the exception text with no separator.
	            ReportDataUtil.onEvent(WebViewActivityback.getContext(this.activity), "download_url_parse_error/" + gameId, gameName + exception.getMessage());
	            // A toast needs a looper, which this thread has not; show it on the main thread.
	            activity.runOnUiThread(new Runnable() {
	                public void run() {
	                    CommonHelper.display(WebViewActivityback.getContext(activity), R.string.status_retry);
	                }
	            });
	        }
	    }
}
