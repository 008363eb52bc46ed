/*
 * Starts a download once a URL for the game has been resolved. The URL arrives as the message obj,
 * and a null or empty string does nothing. URLs ending in .lpk or .apk each start a
 * ReportDownloadUrlUtil task and log analytics events, then a DownloadManager.Request built from
 * the URL is handed to fragment.download2. Any other URL is logged as a download error and a retry
 * toast is shown.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.GameDetailFragment;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.ReportDownloadUrlUtil;
import com.duowan.gamebox.app.util.UIUtils;

public class DownloadUrlHandler extends Handler {
   final GameDetailFragment fragment;

   public DownloadUrlHandler(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      String url = (String) msg.obj;
      if (url != null && url.length() > 0) {
         // only .lpk and .apk urls can be downloaded
         boolean isPackageUrl = false;
         if (url.endsWith(".lpk")) {
            isPackageUrl = true;
            // Only .lpk downloads check free space, against fragment.downloadSizeMb. When too
            // little is free, the user is told, a space event is logged and no request is made.
            if (!UIUtils.isAvaiableSpace(fragment.downloadSizeMb)) {
               CommonHelper.display(GameDetailFragment.getGameDetailActivity(fragment), R.string.isavaiable_space);
               ReportDataUtil.onEvent(GameDetailFragment.getGameDetailActivity(fragment), "download_space/" + GameDetailFragment.getLoadedGameDetail(fragment).getGameId(), "空间不足");
               return;
            }

            // The third argument is 1 here and 0 on the .apk path, so the report can tell the two
            // package kinds apart.
            new ReportDownloadUrlUtil(GameDetailFragment.getGameDetailActivity(fragment), GameDetailFragment.getGameIdValue(fragment), 1).execute(new Void[0]);
            ReportDataUtil.onEvent(GameDetailFragment.getGameDetailActivity(fragment), "download_apk_or_lpk/" + GameDetailFragment.getLoadedGameDetail(fragment).getGameId(), GameDetailFragment.getLoadedGameDetail(fragment).getGameName());
            ReportDataUtil.onEvent(GameDetailFragment.getGameDetailActivity(fragment), "download_lpk/" + GameDetailFragment.getLoadedGameDetail(fragment).getGameId(), GameDetailFragment.getLoadedGameDetail(fragment).getGameName());
         } else if (url.endsWith(".apk")) {
            isPackageUrl = true;
            new ReportDownloadUrlUtil(GameDetailFragment.getGameDetailActivity(fragment), GameDetailFragment.getGameIdValue(fragment), 0).execute(new Void[0]);
            ReportDataUtil.onEvent(GameDetailFragment.getGameDetailActivity(fragment), "download_apk_or_lpk/" + GameDetailFragment.getLoadedGameDetail(fragment).getGameId(), GameDetailFragment.getLoadedGameDetail(fragment).getGameName());
            // .apk URLs log the same combined apk_or_lpk event as .lpk ones, but a plain
            // "download/" event where .lpk logs "download_lpk/".
            ReportDataUtil.onEvent(GameDetailFragment.getGameDetailActivity(fragment), "download/" + GameDetailFragment.getLoadedGameDetail(fragment).getGameId(), GameDetailFragment.getLoadedGameDetail(fragment).getGameName());
         }

         if (isPackageUrl) {
            DownloadManager.Request mReq = new DownloadManager.Request(Uri.parse(url));
            fragment.download2(mReq);
         } else {
            // For example, a URL ending in ".zip" matches neither suffix, so isPackageUrl stays
            // false and it ends up here. Because the suffix match is case-sensitive, ".APK" ends
            // up here too.
            ReportDataUtil.onEvent(GameDetailFragment.getGameDetailActivity(fragment), "download_error/" + GameDetailFragment.getLoadedGameDetail(fragment).getGameId(), GameDetailFragment.getLoadedGameDetail(fragment).getGameName() + "下载失败，url地址错误，url=" + url);
            CommonHelper.display(GameDetailFragment.getGameDetailActivity(fragment), R.string.status_retry);
         }
      }

   }
}
