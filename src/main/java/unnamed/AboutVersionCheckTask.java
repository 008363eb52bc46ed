/*
 * Checks the server for a newer app version from the about screen in the background, then shows a
 * toast or one of the activity's dialogs. onPreExecute cancels the task when no network is
 * available; otherwise it shows an indeterminate progress dialog. checkVersion posts the device
 * entity as JSON and stores the parsed data on the activity through its static setter. showResult
 * dismisses the progress dialog and picks what to show. checkFailed is written on the worker
 * thread and read in onPostExecute, which AsyncTask runs after doInBackground has finished.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.AboutActivity;
import com.duowan.gamebox.app.model.MobileVersionEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.NetworkHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

public class AboutVersionCheckTask extends AsyncTask<Void, Void, Void>{
    ProgressDialog progressDialog;
    final AboutActivity activity;
    Context context;
    /**
     * Set only when the request or the parsing throws; an empty response body leaves it false.
     */
    boolean checkFailed;

    @Override
    protected Void doInBackground(Void... params) {
        return checkVersion(params);
    }

    @Override
    protected void onPostExecute(Void results) {
        showResult(results);
    }
    public AboutVersionCheckTask(AboutActivity activity, Context context) {
        super();
        this.activity=activity;
        this.context=context;
    }

    protected Void checkVersion(Void... params) {
        try {
            Gson gson = new Gson();
            String entity = gson.toJson(AboutActivity.getDeviceEntity(activity));
            String data = GameBoxRestClient.post("/rest/gamebox/version-check-v2", PrefUtils.getAccessToken(AboutActivity.getContext(activity)),
                    entity);

            // An empty body skips parsing, so the stored version entity keeps its earlier value,
            // and showResult chooses a dialog from that value.
            if (data.length() > 0) {
                MobileVersionEntityResponse response = gson.fromJson(data, new VersionTypeToken(this).getType());
                AboutActivity.setVersionEntity(activity,response.getData());
                return null;
            }
        } catch (Exception e) {
            checkFailed = true;
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // cancel(true) here means onPostExecute is never called and progressDialog stays null.
        if (!NetworkHelper.isNetworkAvailable(AboutActivity.getContext(activity), false)) {
            cancel(true);
        } else {
            progressDialog = new ProgressDialog(AboutActivity.getContext(activity));
            progressDialog.setTitle(activity.getResources().getString(R.string.kk_loading_title));
            progressDialog.setMessage("请稍候.");
            progressDialog.setCancelable(true);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }
    }

    private boolean isActive() {
        return true;
    }

    protected void showResult(Void result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
            // context is cast to Activity, so the constructor must receive an Activity instance.
            if (!((Activity) context).isFinishing()) {
                if (checkFailed) {
                    Toast.makeText(context, "版本检查失败", Toast.LENGTH_SHORT).show();
                } else if (AboutActivity.getVersionEntity(activity) != null && (isActive() || AboutActivity.getVersionEntity(activity).getIndicator().equals("1"))) {
                    AboutActivity.invokeShowVersionDialog(activity);
                } else {
                    AboutActivity.invokeShowDialog(activity);
                }
            }
    }

}
