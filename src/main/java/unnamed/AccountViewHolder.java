/*
 * Holds the avatar, name and delete views of one account row, plus the adapter that owns it; the
 * view fields start null and are set by whoever creates the holder.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.activities.MyPopAdapter;

/**
 * 存放用户信息视图
 */
public final class AccountViewHolder {
    public ImageView avatarView;
    public TextView  nameView;
    public ImageView deleteView;
    final MyPopAdapter myPopAdapter;

    private AccountViewHolder(final MyPopAdapter myPopAdapter) {
        super();
        this.myPopAdapter = myPopAdapter;
        avatarView = null;
        nameView = null;
        deleteView = null;
    }

    public AccountViewHolder(final MyPopAdapter MyPopAdapter, final AccountSelectListener accountSelectListener) {
        this(MyPopAdapter);
    }
}
