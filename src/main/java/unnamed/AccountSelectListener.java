/*
 * Puts the chosen account's name into the adapter's text field and closes the popup, so one tap
 * fills that field.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.MyPopAdapter;
import com.yy.android.udbopensdk.entity.AccountData;

public class AccountSelectListener implements View.OnClickListener {
    final AccountData account;
    final MyPopAdapter myPopAdapter;

    public AccountSelectListener(final MyPopAdapter MyPopAdapter, final AccountData accountData) {
        myPopAdapter = MyPopAdapter;
        account = accountData;
    }

    @Override
    public void onClick(final View view) {
        // The account is the one bound when the listener was made, not one read from the clicked
        // view.
        MyPopAdapter.getEditText(myPopAdapter).setText(account.getAccount());
        MyPopAdapter.getPopupWindow(myPopAdapter).dismiss();
    }
}
