/*
 * Has only a final WebViewActivityback field, filled in by the constructor, and no behavior.
 */
package unnamed;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class WebViewBackHolderF {
	final WebViewActivityback activity;
    public WebViewBackHolderF (WebViewActivityback activity){
    	super();
    	this.activity=activity;
    }
}
