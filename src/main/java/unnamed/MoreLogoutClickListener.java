/*
 * Logs the user out when the dialog button is pressed. It blanks the stored access token and
 * passport, which form the login check in BroadcastBeanClickListener, and calls
 * PrefUtils.LoginOut. It then resets the MoreFragment header, sign label and avatar to their
 * logged-out look.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.util.PrefUtils;

public class MoreLogoutClickListener implements DialogInterface.OnClickListener {

    final MoreFragment fragment;

    public MoreLogoutClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefUtils.setUdbAccessToken(MoreFragment.getGameBoxActivity(fragment), "");
        PrefUtils.setPassPort(MoreFragment.getGameBoxActivity(fragment), "");
        PrefUtils.LoginOut();
        fragment.kdouText.setVisibility(View.GONE);
        fragment.nickNameText.setText("登录");
        fragment.setSignStyle(0);
        fragment.signText.setText("签到");
        fragment.avatarImage.setImageResource(R.drawable.default_user_image);
        // newMsgCount is reset before notifyDataSetChanged so that the redraw reads the cleared
        // count.
        fragment.newMsgCount = 0;
        fragment.activityAdapter.notifyDataSetChanged();
    }
}
