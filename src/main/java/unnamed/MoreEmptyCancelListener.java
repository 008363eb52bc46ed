/*
 * Dialog cancel listener for MoreFragment that takes no action, so cancelling only closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.fragments.MoreFragment;

public class MoreEmptyCancelListener implements DialogInterface.OnCancelListener {

    final MoreFragment fragment;

    public MoreEmptyCancelListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
