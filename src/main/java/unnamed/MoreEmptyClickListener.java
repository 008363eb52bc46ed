/*
 * Dialog button listener for MoreFragment that takes no action, so the button only closes the
 * dialog through the default button behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.fragments.MoreFragment;

public class MoreEmptyClickListener implements DialogInterface.OnClickListener {

    final MoreFragment fragment;

    public MoreEmptyClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
