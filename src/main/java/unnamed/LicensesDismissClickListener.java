package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.util.HelpUtils;

/**
 * Closes the open source licences dialog when its button is pressed.
 */
public class LicensesDismissClickListener implements DialogInterface.OnClickListener {
    final HelpUtils.OpenSourceLicensesDialog dialog;

    public LicensesDismissClickListener(HelpUtils.OpenSourceLicensesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
