/*
 * Choice listener for the verification-method dialog: it records the chosen position on the
 * activity, switches to the view for that method and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;

public class TwiceConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final TwiceConfirmActivity activity;

    private TwiceConfirmDialogClickListener(TwiceConfirmActivity a_activity){
        activity = a_activity;
    }

    public TwiceConfirmDialogClickListener(TwiceConfirmActivity a_activity, HardwareTokenConfirmListener hardwareTokenConfirmListener) {
        this(a_activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The raw position is stored even when it falls outside 0 to 4.
        TwiceConfirmActivity.setSelectedType(activity, which);
        // Positions map to strategy values that double at each step: 0 to 1, 1 to 2, 2 to 4, 3 to
        // 8, 4 to 16; any other position keeps the current view.
        switch (which) {
        case 0:
            TwiceConfirmActivity.setCurrentView(activity, TwiceConfirmActivity.getVerificationView(activity, 1));
            break;
        case 1:
            TwiceConfirmActivity.setCurrentView(activity,
                    TwiceConfirmActivity.getVerificationView(activity, 2));
            break;
        case 2:
            TwiceConfirmActivity.setCurrentView(activity,
                    TwiceConfirmActivity.getVerificationView(activity, 4));

            break;
        case 3:
            TwiceConfirmActivity.setCurrentView(activity, TwiceConfirmActivity.getVerificationView(activity, 8));
            break;

        case 4:
            TwiceConfirmActivity.setCurrentView(activity, TwiceConfirmActivity.getVerificationView(activity, 16));
            break;

        default:
            break;
        }
        // Reached on every path, including unmatched positions, so the dialog always closes after
        // a choice.
        dialog.dismiss();
    }

}
