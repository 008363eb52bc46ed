/*
 * Logs the start and result of a share post for the game detail screen, counting 200 as success
 * and any other code as failure. It writes the same messages as ShareLogListener but holds the
 * activity instead of a click listener.
 */
package unnamed;

import android.util.Log;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class ShareResultListener implements SocializeListeners.SnsPostListener {

    final GameDetailActivity activity;

    public ShareResultListener(GameDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStart() {
        Log.d("share", "sendShareByPlatform: start");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        // platform and entity are not inspected; only eCode decides which line is logged.
        if (eCode == 200) {
            Log.d("share", "sendShareByPlatform: success");
        } else {
            Log.d("share", "sendShareByPlatform: failed");
        }
    }


}
