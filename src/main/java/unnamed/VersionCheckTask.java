/*
 * Checks for a newer app version in the background and then prompts the user. onPreExecute cancels
 * the task when no network is available; otherwise it shows an indeterminate, cancelable progress
 * dialog. doInBackground posts the device info as JSON and stores the parsed version entity on the
 * fragment. onPostExecute dismisses the dialog and, unless the activity is finishing, shows the
 * upgrade prompt or the exit prompt.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.model.MobileVersionEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.NetworkHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

public class VersionCheckTask extends AsyncTask<Void, Void, Void> {

   final MoreFragment fragment;

   ProgressDialog progressDialog;
   /**
    * showResult casts this to Activity, so the caller must pass an Activity.
    */
   Context context;

   public VersionCheckTask(MoreFragment more, Context context) {
      fragment = more;
      this.context = context;
   }

   protected Void loadVersion(Void... params) {
      try {
         Gson gson = new Gson();
         String json = gson.toJson(MoreFragment.getMobileDevice(fragment));
         String result = GameBoxRestClient
               .post("/rest/gamebox/version-check-v2",
                     PrefUtils.getAccessToken(MoreFragment.getGameBoxActivity(fragment)), json);

         // An empty reply keeps any earlier version entity; a network or parse failure is caught
         // and also leaves the entity unchanged.
         if (result.length() > 0) {
            MobileVersionEntityResponse response = gson.fromJson(result,
                  new VersionResponseTypeToken(this).getType());
            MoreFragment.setNewVersionEntity(fragment, response.getData());
         }
      } catch (Exception e) {

      }
      return null;
   }

   @Override
   protected void onPreExecute() {
      if (!NetworkHelper.isNetworkAvailable(MoreFragment.getGameBoxActivity(fragment), false)) {
         // Cancelling before execution means doInBackground and onPostExecute do not run, so no
         // dialog or prompt appears.
         cancel(true);
         return;
      }
      progressDialog = new ProgressDialog(MoreFragment.getGameBoxActivity(fragment));
      progressDialog.setTitle(fragment.getResources().getString(
            R.string.update_loading_message));
      progressDialog.setMessage("请稍候.");
      progressDialog.setCancelable(true);
      progressDialog.setIndeterminate(true);
      progressDialog.show();
   }

   @Override
   protected void onPostExecute(Void result) {
      showResult(result);
   }

   private boolean isForced() {
      return true;
   }

   protected void showResult(Void result) {
      if (progressDialog != null) {
         progressDialog.dismiss();
      }

      if (!((Activity) context).isFinishing()) {
         // isForced always returns true, so a stored version entity alone shows the upgrade prompt
         // and the indicator is never read.
         if (MoreFragment.getNewVersionEntity(fragment) != null
               && (isForced() || MoreFragment.getNewVersionEntity(fragment).getIndicator().equals("1"))) {
            MoreFragment.showUpgradePrompt(fragment);
         } else {
            try {
               MoreFragment.showExitPrompt(fragment);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }

   @Override
   protected Void doInBackground(Void... params) {
      return loadVersion(params);
   }
}
