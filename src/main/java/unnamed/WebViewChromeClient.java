/*
 * Watches page load progress in the web view. When progress reaches 100, it dismisses the given
 * dialog and hides the activity's indeterminate progress indicator, then passes every update on.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.duowan.gamebox.app.activities.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {

    final WebViewActivity activity;
    final AlertDialog dialog;

    public WebViewChromeClient(WebViewActivity a_activity, AlertDialog a_dialog){
        super();
        activity=a_activity;
        dialog = a_dialog;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only exactly 100 counts; intermediate values leave the dialog up.
        if (newProgress == 100) {
            dialog.dismiss();
            activity.setSupportProgressBarIndeterminateVisibility( false );
        }

        super.onProgressChanged(view, newProgress);
    }
}
