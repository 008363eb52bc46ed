/*
 * Keeps a final WebViewActivityback reference set in the constructor; there are no other members.
 */
package unnamed;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class WebViewBackHolderC {
     final WebViewActivityback activity;
     public WebViewBackHolderC(WebViewActivityback activity){
    	 this.activity=activity;
     }
}
