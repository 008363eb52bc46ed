/*
 * Stores the given WebViewActivityback in a final field and defines nothing else.
 */
package unnamed;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class WebViewBackHolderB {
	final WebViewActivityback activity;
   public WebViewBackHolderB(WebViewActivityback activity){
	     super();
	     this.activity =activity;
   }
}
