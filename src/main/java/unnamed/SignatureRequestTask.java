/*
 * Sends a check-in request on whichever thread runs this task and parses the JSON reply with Gson
 * into a SignatureEntityRespone. The parsed reply reaches the callback on the UI thread through a
 * SignatureResultRunnable. A null reply, or a parse that yields null, ends the run without calling
 * the callback.
 */
package unnamed;

import com.duowan.gamebox.app.callbacks.IAsyncCallback;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.model.SignatureEntityRespone;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.google.gson.Gson;

public class SignatureRequestTask implements Runnable {

   final MoreFragment fragment;
   final IAsyncCallback callback;

   public SignatureRequestTask(MoreFragment more, IAsyncCallback additionCallback) {
      fragment = more;
      callback = additionCallback;
   }
   @Override
   public void run() {
      String result = GameBoxRestClient.signature("http://client.example/check/check_in_mobile",
            MoreFragment.getGameBoxActivity(fragment));
      Gson gson = new Gson();
      if (result != null) {
         final SignatureEntityRespone respone = gson.fromJson(result,
               new SignatureTypeToken(this).getType());
         if (respone != null) {
            // Posted so that the callback runs on the activity's UI thread rather than on the
            // worker thread.
            MoreFragment.getGameBoxActivity(fragment).runOnUiThread(
                  new SignatureResultRunnable(this, respone));
         }
      }

   }
}
