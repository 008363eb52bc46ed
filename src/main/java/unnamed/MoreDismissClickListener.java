/*
 * Dialog button listener that closes the AlertDialog it was constructed with, whichever button
 * triggered it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.duowan.gamebox.app.fragments.MoreFragment;

public class MoreDismissClickListener implements DialogInterface.OnClickListener {

    final MoreFragment fragment;
    final AlertDialog dialog;

    public MoreDismissClickListener(MoreFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        dialog.dismiss();
    }
}
