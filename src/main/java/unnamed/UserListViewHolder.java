/*
 * Holds the icon, label and delete icon views of one account row together with its adapter; all
 * three views start null and are public for the adapter to fill in.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.activities.UserListAdapter;

final public class UserListViewHolder {
   final UserListAdapter adapter;
    public ImageView icon;
    public TextView label;
    public ImageView deleteIcon;

private UserListViewHolder(UserListAdapter a_adapter){
    adapter = a_adapter;
    icon = null;
    label = null;
    deleteIcon = null;
}

public UserListViewHolder(UserListAdapter userListAdapter, UserListItemClickListener userListItemClickListener) {
    this(userListAdapter);
}
}
