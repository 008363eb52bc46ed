/*
 * Asks the server whether a newer app version exists and announces the answer on the default
 * EventBus. updateInfo first captures device details from the context and display metrics, then
 * starts a background task that posts them as JSON with the access token. The parsed version
 * entity is stored on the service, where getNewVersionEntity reads it. After the task finishes on
 * the main thread, an EventBusMessage(0) is posted if that entity is non-null. With no network the
 * task is cancelled in onPreExecute, so onPostExecute is not called and no event is posted.
 */
package com.duowan.gamebox.app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.duowan.gamebox.app.model.MobileDeviceEntity;
import com.duowan.gamebox.app.model.MobileVersionEntity;
import com.duowan.gamebox.app.model.MobileVersionEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.MobileDeviceUtils;
import com.duowan.gamebox.app.util.NetworkHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

public class UpdateVersionService {

    private final int ID_ALL_COMPLETED = 1 + 4;

    private final int UPGRADE = 1;
    private final int CANCEL = 0;

    private final String FORCE = "1";
    private final String HAS_NEW_VERSION = "1";
    private DisplayMetrics mDisplayMetrics;

    Context mContext;
    MobileDeviceEntity requestMobileEntity;
    MobileVersionEntity newVersionEntity;

    public MobileVersionEntity getNewVersionEntity() {
        return newVersionEntity;
    }

    public void setNewVersionEntity(MobileVersionEntity newVersionEntity) {
        this.newVersionEntity = newVersionEntity;
    }

    public UpdateVersionService(Context mContext, DisplayMetrics mDisplayMetrics) {
        this.mContext = mContext;
        this.mDisplayMetrics = mDisplayMetrics;
    }

    /**
     * The device info has to be set before the task starts, because doInBackground serialises it
     * as the request body.
     */
    public void updateInfo() {
        requestMobileEntity = MobileDeviceUtils.genDeviceInfo(mContext, mDisplayMetrics);
        new CheckVersionTask(this).execute();
    }

    class CheckVersionTask extends AsyncTask<Void, Void, Void> {
        final UpdateVersionService service;

        CheckVersionTask(UpdateVersionService service) {
            super();
            this.service = service;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                Gson requestGson = new Gson();
                String rePost = requestGson.toJson(service.requestMobileEntity);
                String url = "/rest/gamebox/version-check-v2";
                String accessToken = PrefUtils.getAccessToken(mContext);
                String response = GameBoxRestClient.post(url, accessToken, rePost);
                // An empty body, or any exception from the request or parsing, leaves
                // newVersionEntity as it was.
                if (response.length() > 0) {
                    Gson respGson = new Gson();
                    MobileVersionEntityResponse data = respGson.fromJson(response, new TypeToken<MobileVersionEntityResponse>() {
                    }.getType());
                    service.newVersionEntity = data.getData();
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {

            if (!NetworkHelper.isNetworkAvailable(mContext, false)) {
                this.cancel(true);
            }
        }

        private boolean showAlertIfNeed() {
            return true;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (newVersionEntity != null) {
                // showAlertIfNeed returns true, so the indicator is never read and any non-null
                // entity posts the event.
                if (showAlertIfNeed() || newVersionEntity.getIndicator().equals(HAS_NEW_VERSION)) {
                    EventBus.getDefault().post(new EventBusMessage(0));
                }
            }
        }
    }
}
