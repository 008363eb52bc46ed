/*
 * Holds the AboutDialog it was built for and dismisses that object, not the DialogInterface passed
 * in; which button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.util.HelpUtils;

/**
 * Closes the about dialog when its button is pressed.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    final HelpUtils.AboutDialog dialog;

    public DismissClickListener(HelpUtils.AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
