/*
 * On click, shows a short message and finishes the activity given as the second constructor
 * argument, which need not be the user list activity it also holds.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.duowan.gamebox.app.activities.ShowUserListActivity;
import com.yy.android.tools.ShowMsg;

public class UserListExitListener implements View.OnClickListener {
	final ShowUserListActivity userListActivity;
	final Activity activity;

	public UserListExitListener(final ShowUserListActivity userlistactivity, final Activity activity) {

		userListActivity = userlistactivity;
		this.activity = activity;
	}

	public void onClick(View view) {
		ShowMsg.showMsg(activity.getApplicationContext(), "点击了");
		activity.finish();
	}
}
