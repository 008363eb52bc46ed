/*
 * Handler that starts a WebViewActivityback game download when a parse result message arrives; it
 * runs on the looper of the thread that constructed it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class BackDownloadGameHandler extends Handler{
	 final WebViewActivityback activity;
	 public BackDownloadGameHandler(WebViewActivityback activity){
		    super();
		    this.activity= activity;
	 }
	public void handleMessage(Message message){
	        super.handleMessage(message);
	        String  trueUrl;
	        trueUrl = (String) message.obj;
	        // A null or empty parsed URL drops the message. Otherwise downloadGame receives the
	        // bundle's gameUrl, which is the unparsed input, rather than this value.
	        if(trueUrl == null || trueUrl.length()<=0) return;
	       Bundle bundle = message.getData();
	       this.activity.downloadGame(bundle.getString("gameId"), bundle.getString("gameUrl"),
	    		                 bundle.getString("gameName"), bundle.getString("packageName"),bundle.getString("iconUrl"));
	}
}
