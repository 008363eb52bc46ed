/*
 * Wraps one final WebViewActivityback reference, assigned once at construction, with no methods.
 */
package unnamed;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class WebViewBackHolderD {
   final WebViewActivityback activity;
   public WebViewBackHolderD(WebViewActivityback activity){
	   super();
	   this.activity=activity;
   }

}
