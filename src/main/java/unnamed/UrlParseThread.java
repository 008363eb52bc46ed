/*
 * Resolves a download URL off the main thread and passes the result to the adapter's
 * downloadHandler. The entity's apk URL is overwritten with the resolved one. Then the entity, the
 * adapter's current pendingDownloadId and the clicked button are packed into a Message, and the
 * handler does the download itself. Nothing is sent when downloadHandler is null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;

class UrlParseThread extends Thread {
    final DownloadClickListener outer;
    final HomeRecommendsEntity entity;
    final Button button;
    UrlParseThread(DownloadClickListener outer, HomeRecommendsEntity entity, Button button) {
        super();
        this.outer = outer;
        this.entity=entity;
        this.button=button;
    }
    @Override
    public void run() {
        super.run();
        try {
            if (outer.adapter.downloadHandler != null) {
                String realUrl = GameBoxRestClient.parseUrl(entity.getApkUrl());
                Bundle bundle = new Bundle();
                entity.setApkUrl(realUrl);
                bundle.putSerializable("entity", entity);
                // pendingDownloadId is read when the thread runs, not when it was started, so a
                // click made in between can change the id that is sent.
                bundle.putLong("downloadId", outer.adapter.pendingDownloadId);
                Message msg = new Message();
                msg.obj = button;
                msg.setData(bundle);
                outer.adapter.downloadHandler.sendMessage(msg);
            }
        } catch (Exception e1) {
            // Failure reporting matches DownloadClickListener: a specific event, then a generic
            // fallback if that throws, then the parse error message.
            try {
                ReportDataUtil.onEvent(outer.adapter.context, "download_url_parse_error/" + entity.getMeta(),
                        entity.getRecommendTitle());
            } catch (Exception e) {
                ReportDataUtil.onEvent(outer.adapter.context, "download_url_parse_error", "unkonw");
            }
            CommonHelper.display(outer.adapter.context, R.string.downurl_parse_error);
        }
    }
}
