/*
 * Resolves the game's APK address on a worker thread and hands the result back to the fragment.
 * GameBoxRestClient.parseUrl turns the loaded detail's APK URL into a download URL, which is
 * posted to the fragment's publicHandler in a new Message with arg1 set to 1 and the URL in obj.
 * If any step throws, a parse-error event tagged with the game id is reported, with the game name
 * plus the exception message, and a retry toast is shown.
 */
package unnamed;

import android.os.Message;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.GameDetailFragment;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class ApkUrlParseThread extends Thread {
   final GameDetailFragment fragment;

   public ApkUrlParseThread(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void run() {
      super.run();

      try {
         String downloadUrl = GameBoxRestClient.parseUrl(GameDetailFragment.getLoadedGameDetail(fragment).getApkUrl());
         Message msg = new Message();
         msg.arg1 = 1;
         msg.obj = downloadUrl;
         fragment.publicHandler.sendMessage(msg);
      } catch (Exception e) {
         ReportDataUtil.onEvent(GameDetailFragment.getGameDetailActivity(fragment), "download_url_parse_error/" + GameDetailFragment.getGameIdValue(fragment), GameDetailFragment.getLoadedGameDetail(fragment).getGameName() + e.getMessage());
         // A toast needs a looper, which this thread has not; show it on the main thread.
         GameDetailFragment.getGameDetailActivity(fragment).runOnUiThread(new Runnable() {
            public void run() {
               CommonHelper.display(GameDetailFragment.getGameDetailActivity(fragment), R.string.status_retry);
            }
         });
      }

   }
}
