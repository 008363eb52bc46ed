/*
 * Exposes toString through @JavascriptInterface. Once the object is added to a WebView, page
 * scripts on API 17 and later can call it; it logs a line and returns "injectedObject".
 */
package unnamed;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class JsInjectedObject {
	final WebViewActivityback activity;
       public JsInjectedObject(WebViewActivityback activity){
    	   super();
    	   this.activity =activity;
       }
       @Override
       @JavascriptInterface
       public String toString() {
         Log.i("knksfdds", "come into jsObjcet");
         return "injectedObject";
       }

}
