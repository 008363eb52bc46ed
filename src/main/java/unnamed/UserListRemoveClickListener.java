/*
 * Removes one account from the adapter's list when its delete control is pressed and refreshes the
 * list. When none remain, it replaces the list screen with the login screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.duowan.gamebox.app.activities.UserListAdapter;

public class UserListRemoveClickListener implements View.OnClickListener {

    final UserListAdapter adapter;
    /**
     * Index into the adapter's account list, captured when the listener is made and used directly
     * for the removal.
     */
    final int position;

    public UserListRemoveClickListener(UserListAdapter userListAdapter, int i) {
        this.adapter = userListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        UserListAdapter.getAccounts(adapter).remove(position);
        adapter.notifyDataSetChanged();
        // List now empty: start the login screen, then finish this one so back does not return to
        // an empty list.
        if (UserListAdapter.getAccounts(adapter).size() == 0) {
            Intent intent = new Intent(UserListAdapter.getActivity(adapter).getApplicationContext(), UdbLoginActivity.class);
            UserListAdapter.getActivity(adapter).startActivity(intent);
            UserListAdapter.getActivity(adapter).finish();
        }
    }
}
