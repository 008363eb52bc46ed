/*
 * Click listener for one row of the saved-account list. It opens the login screen with the row's
 * account name in the uname extra, using the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.duowan.gamebox.app.activities.UserListAdapter;
import com.yy.android.udbopensdk.entity.AccountData;

public class UserListItemClickListener implements View.OnClickListener {

    final AccountData account;
    final UserListAdapter adapter;

    public UserListItemClickListener(UserListAdapter a_adapter, AccountData a_account) {
        this.adapter = a_adapter;
        this.account = a_account;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(UserListAdapter.getActivity(adapter).getApplicationContext(),
                UdbLoginActivity.class);
        intent.putExtra("uname", account.getAccount());
        // Starts the login screen without finishing the list screen, so back returns to the list.
        UserListAdapter.getActivity(adapter).startActivity(intent);
    }

}
