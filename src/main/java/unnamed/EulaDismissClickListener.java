/*
 * Holds the EulaDialog it was built for and dismisses that object, not the DialogInterface passed
 * in; which button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.util.HelpUtils;

/**
 * Closes the EULA dialog when its button is pressed.
 */
public class EulaDismissClickListener implements DialogInterface.OnClickListener {
    final HelpUtils.EulaDialog dialog;

    public EulaDismissClickListener(HelpUtils.EulaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
