/*
 * Carries a single final WebViewActivityback field set by its constructor and nothing more.
 */
package unnamed;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class WebViewBackHolderE {
	  final WebViewActivityback activity;
	  public WebViewBackHolderE(WebViewActivityback activity){
		  super();
		  this.activity=activity;
	  }
}
