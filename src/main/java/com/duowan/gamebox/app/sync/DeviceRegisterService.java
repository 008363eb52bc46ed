/*
 * Registers this device with the server and stores the access token the server returns.
 * registerDevice starts an AsyncTask. onPreExecute cancels it when no network is available.
 * doInBackground serializes device info, built from the context and display metrics, to JSON and
 * posts it. onPostExecute saves a non-empty reply as the access token and posts an EventBusMessage
 * with code 1 on the default EventBus.
 */
package com.duowan.gamebox.app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.duowan.gamebox.app.model.MobileDeviceEntity;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.MobileDeviceUtils;
import com.duowan.gamebox.app.util.NetworkHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class DeviceRegisterService {
    Context mContext;
    DisplayMetrics mDisplayMetrics;

    public DeviceRegisterService(Context context, DisplayMetrics dm) {
        mContext = context;
        mDisplayMetrics = dm;
    }

    public void registerDevice() {
        // Each call creates and starts a new task instance, since an AsyncTask can run only once.
        new RegisterDeviceTask().execute();
    }

    class RegisterDeviceTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            MobileDeviceEntity entity = MobileDeviceUtils.genDeviceInfo(mContext, mDisplayMetrics);
            Gson gson = new Gson();
            String json = gson.toJson(entity);
            json = GameBoxRestClient.registerDevice(json);
            return json;
        }

        @Override
        protected void onPreExecute() {
            //首先判断网络
            boolean hasNetwork = NetworkHelper.isNetworkAvailable(mContext, true);
            if (!hasNetwork) {
                // Cancelling before the background step starts keeps doInBackground from running,
                // and onCancelled runs instead of onPostExecute, so no token is stored.
                this.cancel(true);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // An empty reply leaves the stored token and the event bus untouched.
            if (result.length() > 0) {
                PrefUtils.setAccessToken(mContext, result);
                EventBus.getDefault().post(new EventBusMessage(1));          //发送消息机制
            }
            }
        }
}
