/*
 * Handler on the constructing thread's looper that starts a WebViewActivity game download when
 * GameUrlParseThread posts a parse result.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.activities.WebViewActivity;

public class DownloadGameHandler extends Handler{
    final WebViewActivity activity;
	public DownloadGameHandler(WebViewActivity activity){
		   super();
		   this.activity = activity;
	};



	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
        String str = (String) message.obj;
        // A null or empty parsed URL skips the download. Otherwise the parsed value in obj becomes
        // the download URL, and the other game details come from the bundle.
        if (str != null && str.length() > 0)
          {
            Bundle bundle = message.getData();
            String gameId = bundle.getString("gameId");
            String gameUrl = bundle.getString("gameUrl");
            String gameName = bundle.getString("gameName");
            String packageName = bundle.getString("packageName");
            String iconUrl = bundle.getString("iconUrl");
            activity.downloadGame(gameId, str, gameName, packageName, iconUrl);
          }
	}
}
