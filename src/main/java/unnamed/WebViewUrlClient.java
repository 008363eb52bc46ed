package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.duowan.gamebox.app.activities.WebViewActivity;

public class WebViewUrlClient extends WebViewClient{

    public WebViewUrlClient(WebViewActivity a_activity){
        super();
        activity=a_activity;
    }

    final WebViewActivity activity;

    /**
     * Every link loads in the activity's own WebView. Returning true tells the WebView the load is
     * handled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return true;
    }
}
