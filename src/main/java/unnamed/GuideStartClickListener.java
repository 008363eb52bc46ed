/*
 * Click handler that calls WelcomeActivity.goToMainActivity with the WelcomeActivity it was built
 * with.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.WelcomeActivity;

public class GuideStartClickListener implements View.OnClickListener{

	final WelcomeActivity activity;
	public GuideStartClickListener(WelcomeActivity activity){
		super();
		this.activity = activity;
	}



	public void onClick(View view) {
		WelcomeActivity.goToMainActivity(this.activity);
	}

}
