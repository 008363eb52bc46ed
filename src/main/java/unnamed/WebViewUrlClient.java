package unnamed;

import android.graphics.Bitmap;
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

    /** Keeps the address of the page shown, which the kk bridge checks before it acts. */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewActivity.setPageUrl(activity, url);
    }
}
