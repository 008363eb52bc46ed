/*
 * Runs an optional callback when a loading dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.dialog.LoadingUtil;
import com.duowan.gamebox.app.util.RCallBack;

public class LoadingDismissListener implements DialogInterface.OnDismissListener{
    final LoadingUtil loadingUtil;
    final RCallBack callBack;
    public LoadingDismissListener(LoadingUtil loadingUtil, RCallBack callBack) {
        this.loadingUtil=loadingUtil;
        this.callBack=callBack;
    }
    @Override
    public void onDismiss(DialogInterface arg0) {
        // A null callback is allowed and does nothing; the loadingUtil field is stored but not
        // used here.
        if (callBack != null) {
            callBack.execute();
        }
    }
}
