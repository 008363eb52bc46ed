/*
 * Handles the cancel and ok buttons of a CommenDialog; clicks from any other view id are ignored.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dialog.CommenDialog;

public class CommenDialogClickListener implements View.OnClickListener {
    final CommenDialog dialog ;
    public CommenDialogClickListener(CommenDialog commenDialog) {
        dialog=commenDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel /*2131230999*/:
                // Cancel runs the dialog's cancel callback before dismissing; ok only dismisses,
                // with no callback.
                dialog.CallBackCancel();
                dialog.dismiss();
                return;
            case R.id.ok /*2131231001*/:
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
