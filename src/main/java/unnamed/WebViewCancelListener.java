/*
 * Dialog cancel listener bound to the web view screen; it keeps that activity, and its cancel
 * callback takes no action.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.WebViewActivity;

public class WebViewCancelListener implements DialogInterface.OnCancelListener{
    final WebViewActivity activity;

    public WebViewCancelListener(WebViewActivity a_activity){
        activity=a_activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
