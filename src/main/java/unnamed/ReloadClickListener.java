/*
 * Click handler that makes the WebViewActivityback's webView reload its current page, so the page
 * is loaded again.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class ReloadClickListener  implements View.OnClickListener{
      final WebViewActivityback activity ;
      public ReloadClickListener(WebViewActivityback activity){
    	   super();
    	   this.activity = activity;
      }
	public void onClick(View view) {
            this.activity.webView.reload();

	}

}
