/*
 * Handler for the login screen's account controls, keyed on msg.arg1. With 2, msg.obj holds a
 * chosen name: an empty string fills both fields from the first stored account, while any other
 * name fills only the username. Either way focus then moves to the password. With 3, it builds a
 * popup account list sized to the password field and to at most three rows, and wires a
 * MyPopAdapter to it. Other arg1 values are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.MyPopAdapter;
import com.duowan.gamebox.app.activities.UdbLoginActivity;

public class UdbLoginHandler extends Handler{

    final UdbLoginActivity activity;

    public UdbLoginHandler(UdbLoginActivity udbLoginActivity){
        this.activity = udbLoginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.arg1 == 2) {
            String result = (String) msg.obj;
            // 点击了显示的用户名
            if (result.equals("")) {
                // Guards get(0); with no stored accounts both fields are left unchanged.
                if (UdbLoginActivity.getAccountList(activity).size() > 0) {
                    UdbLoginActivity.getUsernameInput(activity).setText(UdbLoginActivity.getAccountList(activity).get(0).getAccount());
                    UdbLoginActivity.getPasswordInput(activity).setText(UdbLoginActivity.getAccountList(activity).get(0).getPwd());
                    UdbLoginActivity.getPasswordInput(activity).setFocusable(true);
                    UdbLoginActivity.getPasswordInput(activity).requestFocus();
                }
            } else // 在下拉列表里点击了某一个用户名
            {
                UdbLoginActivity.getUsernameInput(activity).setText(result);
                UdbLoginActivity.getPasswordInput(activity).setFocusable(true);
                UdbLoginActivity.getPasswordInput(activity).requestFocus();
            }
        } else if (msg.arg1 == 3) {
            // Width is read when the message is handled, so a field not yet laid out gives 0.
            int width = UdbLoginActivity.getPasswordInput(activity).getWidth();

            if (UdbLoginActivity.getSavedAccounts(activity).size() != 0) {
                // Caps the row count at 3, so five saved accounts give the same height as three.
                int visibleNum = UdbLoginActivity.getSavedAccounts(activity).size() > 3 ? 3 : UdbLoginActivity.getSavedAccounts(activity).size();
                // Height comes from convertDpToPx applied to the capped row count.
                int height = UdbLoginActivity.convertDpToPx(activity, visibleNum);
                LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.pop_account_list, null);
                UdbLoginActivity.setListView(activity, (ListView) view.findViewById(R.id.account_list));

                // The popup is created focusable and stored on the activity before the adapter
                // reads it back.
                UdbLoginActivity.setPopupWindow(activity, new PopupWindow(view, width, height, true));

                // The adapter receives the saved accounts, the username field and the popup just
                // stored, so it can act on all three.
                MyPopAdapter popAdapter = new MyPopAdapter(
                        activity, 
                        UdbLoginActivity.getSavedAccounts(activity), 
                        inflater, 
                        UdbLoginActivity.getUsernameInput(activity),
                        UdbLoginActivity.getPopupWindow(activity));
                UdbLoginActivity.getListView(activity).setAdapter(popAdapter);
            } 
        }
    }
}
