/*
 * Dialog button listener for MoreFragment with an empty onClick, for buttons that need nothing
 * beyond the dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.fragments.MoreFragment;

/**
 * 空单击监听器
 */
public class MoreNoopClickListener implements DialogInterface.OnClickListener {

	final MoreFragment fragment;

    public MoreNoopClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
