/*
 * Logs JavaScript dialogs and page load progress for the web task activity. Alerts are confirmed
 * at once without a dialog being shown. Confirm and prompt are logged and then left to
 * WebChromeClient's default handling.
 */
package unnamed;

import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.duowan.mobile.minersdk.activity.MinerWebTaskActivity;

public final class WebTaskChromeClient extends WebChromeClient {
	
	final MinerWebTaskActivity activity;
	
	public WebTaskChromeClient(MinerWebTaskActivity webTaskActivity) {
		activity = webTaskActivity;
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		Log.d("robin", message);
		// Confirming and returning true tells the WebView the alert is handled, so no dialog
		// appears and the script goes on.
		result.confirm();

		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		Log.d("robin", "onJsConfirm message:"+message+" url="+url);
		// Returning the superclass result leaves the WebView to show its usual confirm dialog.
		return super.onJsConfirm(view, url, message, result);
	}
	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		Log.d("robin", "onJsPrompt message:"+message+" url="+url+" defaultValue="+defaultValue);
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		Log.d("robin", "onprogresschanged:progress="+newProgress);
		
	}
}
