/*
 * Holds only a final reference to the WebViewActivityback given to its constructor and has no
 * behavior.
 */
package unnamed;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class WebViewBackHolderA {
	   final WebViewActivityback activity ;
	   public WebViewBackHolderA(WebViewActivityback activity){
		       super();
		       this.activity = activity;
	   }
}
