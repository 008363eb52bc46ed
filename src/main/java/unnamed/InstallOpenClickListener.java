/*
 * Opens or installs a game from a list row, choosing the action by the clicked button's label,
 * which GameItemViewHolder sets to '打开' or '安装'.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.util.CommonHelper;

import java.io.File;

class InstallOpenClickListener implements View.OnClickListener {

    final GameItemViewHolder gameitemviewholder;
    /**
     * Holds the package name the holder passed, used both to find and to launch the installed app.
     */
    final String      packageName;
    final String      apkPath;
    final GameItem gameItem;

    InstallOpenClickListener(final GameItemViewHolder gameitemviewholder, final String str,
                                           final String apkPath, final GameItem gameItem) {
        this.gameitemviewholder = gameitemviewholder;
        this.packageName = str;
        this.apkPath = apkPath;
        this.gameItem = gameItem;
    }

    @Override
    public void onClick(final View view) {
        // Labels must match the holder's strings exactly; any other label does nothing.
        String string = ((TextView) view).getText().toString();
        if (string.equals("打开")) {
            if (CommonHelper.checkApkExist(gameitemviewholder.activity.context, packageName)) {
                CommonHelper.startApp(gameitemviewholder.activity.context, packageName);
            } else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(gameitemviewholder.activity.context, "找不到该应用程序", 0).show();
            }
        } else if (string.equals("安装")) {
            // The apk under the activity's path is tried first, then the item's save path, e.g. a
            // file kept only at the save path still installs.
            if (new File(apkPath).exists()) {
                CommonHelper.install(gameitemviewholder.activity.context, apkPath, 0);
            } else if (new File(gameItem.getSavePath()).exists()) {
                CommonHelper.install(gameitemviewholder.activity.context, gameItem.getSavePath(), 0);
            } else {
                CommonHelper.display(gameitemviewholder.activity.context, "找不到该游戏的安装包");
            }
        }
    }
}
