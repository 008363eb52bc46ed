package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.activities.WebViewActivity;

public class WebViewReloadHandler extends Handler{

    final WebViewActivity activity;

    public WebViewReloadHandler(WebViewActivity a_activity){
        activity=a_activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        WebViewActivity.setUrl(activity, "file://" + activity.localPath);
        activity.loadWebView();
    }
}
