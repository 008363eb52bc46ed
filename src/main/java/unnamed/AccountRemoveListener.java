/*
 * Removes one account from the adapter's account list on click, refreshes the list and closes the
 * popup once no accounts remain.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.MyPopAdapter;

public class AccountRemoveListener implements View.OnClickListener {
    final int position;
    final MyPopAdapter myPopAdapter;

    public AccountRemoveListener(final MyPopAdapter MyPopAdapter, final int position) {
        myPopAdapter = MyPopAdapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        MyPopAdapter.getAccounts(myPopAdapter).remove(position);
        myPopAdapter.notifyDataSetChanged();
        // An emptied list would leave an empty popup, so the popup is dismissed.
        if (MyPopAdapter.getAccounts(myPopAdapter).size() == 0) {
            MyPopAdapter.getPopupWindow(myPopAdapter).dismiss();
        }
    }
}
