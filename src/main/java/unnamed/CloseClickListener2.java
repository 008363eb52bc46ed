/*
 * Click handler that closes the WebViewActivityback it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.WebViewActivityback;

public class CloseClickListener2  implements View.OnClickListener{
    final WebViewActivityback activity;

	public CloseClickListener2(WebViewActivityback activity){
		super();
		this.activity = activity;
	}



	public void onClick(View view) {
		 this.activity.finish();
	}

}
