/*
 * Handles the update-check answer for the main activity. A status of 0 stores the response in the
 * static UpdateAppConfig.mResponse. Whenever a response is stored, whether new or from an earlier
 * call, the update is marked ignored and any already downloaded package file is deleted.
 */
package unnamed;

import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.duowan.gamebox.app.dataprovider.UpdateAppConfig;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

/**
 * 更新监听类
 */
public class UpdateListener implements UmengUpdateListener {

    final GameBoxActivity activity;

    /**
     * Instantiates a new update listener.
     */

    public UpdateListener(GameBoxActivity activity) {
        this.activity = activity;
    }


    /*
     * (non-Javadoc)
     *
     * @see
     * com.umeng.update.UmengUpdateListener#onUpdateReturned(int,
     * com.umeng.update.UpdateResponse)
     */
    @Override
    public void onUpdateReturned(int status, UpdateResponse mUpdateResponse) {
        UmengUpdateAgent.setDefault();
        if (status == 0) {
            // 如果需要更新
            UpdateAppConfig.mResponse = mUpdateResponse;
        }
        // A non-zero status still reaches this block if an earlier call left a response in the
        // shared field.
        if (UpdateAppConfig.mResponse != null) {
            File mpath = UmengUpdateAgent.downloadedFile(GameBoxActivity.getContext(activity), UpdateAppConfig.mResponse);
            // The hash is copied so it can be put back after the ignore call.
            String md5 = new String(UpdateAppConfig.mResponse.new_md5);
            // new_md5 is blank only while ignoreUpdate runs and is restored right after, so later
            // readers of the shared response see the original value.
            UpdateAppConfig.mResponse.new_md5 = "";
            UmengUpdateAgent.ignoreUpdate(GameBoxActivity.getContext(activity), UpdateAppConfig.mResponse);
            UpdateAppConfig.mResponse.new_md5 = md5;
            // downloadedFile can return null when nothing was downloaded, and deletion is then
            // skipped.
            if (mpath != null && mpath.delete()) {
            }
        }

    }

}
