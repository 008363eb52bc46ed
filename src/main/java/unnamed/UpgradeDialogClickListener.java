/*
 * Button handler for the upgrade dialog. It dismisses the dialog, opens the version's update URL
 * with a VIEW intent, then records an upgrade event carrying the click time and the app version.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.duowan.gamebox.app.activities.AboutActivity;
import com.duowan.gamebox.app.util.ReportDataUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class UpgradeDialogClickListener implements DialogInterface.OnClickListener{

	final AboutActivity activity;
	public UpgradeDialogClickListener(AboutActivity activity){
		super();
		this.activity =activity;
	}
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // If no app can handle this intent, startActivity throws and the event below is not
        // reported.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AboutActivity.getVersionEntity(this.activity).getVersionUpdateUrl()));
        this.activity.startActivity(intent);
        HashMap<String, String> map = new HashMap();
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format accepts a Number as epoch milliseconds, and the text uses the device's
        // default time zone.
        String dateString = dateFormat.format(Long.valueOf(currentTime));
        map.put("date", dateString);
        map.put("version", AboutActivity.getVersionEntity(this.activity).getAppVersion());
        ReportDataUtil.onEvent(AboutActivity.getContext(this.activity), "upgrade", "upgrade", map);
	}

}
