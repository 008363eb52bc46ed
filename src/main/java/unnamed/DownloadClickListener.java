/*
 * Handles the download button of a home recommendation row, using the download id saved in
 * preferences under "kk_download_id_" plus the game's meta. An installed app is launched. When
 * there is no usable id, a new download starts after a free-space check. The game is recorded in
 * the download DAO, and apk or lpk URLs go straight to the adapter's dowload2, while any other URL
 * goes first to UrlParseThread to be resolved. With an existing id, the status from
 * downloadManagerPro decides whether to install, pause, resume or just refresh the button text.
 * The adapter's pendingDownloadId field is shared with UrlParseThread, which reads it on its own
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.adapter.HomeRecommendsAdapter;
import com.duowan.gamebox.app.lpkinstaller.GeneralUtils;
import com.duowan.gamebox.app.model.DownloadGameEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.MathUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.ReportDownloadUrlUtil;
import com.duowan.gamebox.app.util.UIUtils;

public class DownloadClickListener implements View.OnClickListener {
    final HomeRecommendsAdapter adapter;

    public DownloadClickListener(HomeRecommendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The entity comes from the button's tag; a null entity or a null apk URL makes the click
        // do nothing.
        HomeRecommendsEntity entity = (HomeRecommendsEntity) v.getTag();
        if (entity != null && entity.getApkUrl() != null) {
            // Kept on the adapter so the download paths and UrlParseThread see the same id; a
            // value of zero or less counts as no known download.
            adapter.pendingDownloadId = PrefUtils.getLong(adapter.context, "kk_download_id_" + entity.getMeta());
            entity.setDownloadId(adapter.pendingDownloadId);
            boolean isAppInstalled = GeneralUtils.isInstalled(entity.getPackageName());
            // v is cast to Button, so this listener must only be attached to Buttons.
            Button button = (Button) v;
            if (isAppInstalled) {
                CommonHelper.startApp(adapter.context, entity.getPackageName());
            } else {
                boolean isFirstDownload = adapter.pendingDownloadId <= 0;
                // An id whose status is zero or less is treated as stale: the saved id is reset to
                // -1 and the click proceeds as a first download.
                if (adapter.pendingDownloadId > 0 && adapter.downloadManagerPro.getStatusById(adapter.pendingDownloadId) <= 0) {
                    PrefUtils.putLong(adapter.context, "kk_download_id_" + entity.getMeta(), -1);
                    adapter.pendingDownloadId = -1;
                    isFirstDownload = true;
                }
                if (isFirstDownload) {
                    try {
                        // Space is checked only when a size string is present: the size is
                        // converted to bytes, then to MB, and if isAvaiableSpace rejects it,
                        // no_space is shown and nothing is recorded or downloaded.
                        if (!(entity.getGameSize() == null || entity.getGameSize().length() <= 0 || UIUtils.isAvaiableSpace(UIUtils.getMbSize(MathUtils.getFileSizeWithByte(adapter.context, entity.getGameSize()))))) {
                            CommonHelper.display(adapter.context, R.string.no_space);
                            return;
                        }
                        // A failed DAO insert is only printed, so the download still goes ahead.
                        try {
                            DownloadGameEntity downloadGameEntity = new DownloadGameEntity();
                            downloadGameEntity.setGameId(entity.getMeta());
                            downloadGameEntity.setName(entity.getRecommendTitle());
                            adapter.downloadGameDao.insert(downloadGameEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A URL containing "/downloadlpk/" or ending in ".lpk" counts as lpk and
                        // is reported with flag 1; e.g. ".../game.apk" skips this and takes the
                        // next branch with flag 0.
                        if (entity.getApkUrl().contains("/downloadlpk/") || entity.getApkUrl().endsWith(".lpk")) {
                            adapter.dowload2(entity, adapter.pendingDownloadId, button);
                            ReportDataUtil.onEvent(adapter.context, "download_lpk/" + entity.getMeta(), entity.getRecommendTitle());
                            ReportDataUtil.onEvent(adapter.context, "download_apk_or_lpk/" + entity.getMeta(), entity.getRecommendTitle());
                            new ReportDownloadUrlUtil(adapter.context, entity.getMeta(), 1).execute(new Void[0]);
                        } else if (entity.getApkUrl().endsWith(".apk")) {
                            adapter.dowload2(entity, adapter.pendingDownloadId, button);
                            ReportDataUtil.onEvent(adapter.context, "download/" + entity.getMeta(), entity.getRecommendTitle());
                            ReportDataUtil.onEvent(adapter.context, "download_apk_or_lpk/" + entity.getMeta(), entity.getRecommendTitle());
                            new ReportDownloadUrlUtil(adapter.context, entity.getMeta(), 0).execute(new Void[0]);
                        } else {
                            // Any other URL is resolved on a background thread, which then posts
                            // the result to the adapter's downloadHandler.
                            new UrlParseThread(this, entity, button).start();
                        }
                    } catch (Exception e) {
                        // The report is guarded: if the specific event throws, a generic event is
                        // sent instead, and the parse error message is shown either way.
                        try {
                            ReportDataUtil.onEvent(adapter.context, "download_url_parse_error/" + entity.getMeta(), entity.getRecommendTitle());
                        } catch (Exception e1) {
                            ReportDataUtil.onEvent(adapter.context, "download_url_parse_error", "unkonw");
                        }
                        CommonHelper.display(adapter.context, R.string.downurl_parse_error);
                    }
                } else {
                    // Each status test calls getStatusById again, so the status can change between
                    // comparisons.
                    try {
                        if (adapter.pendingDownloadId > 0) {
                            if (adapter.downloadManagerPro.getStatusById(adapter.pendingDownloadId) == 8) {
                                if (isAppInstalled) {
                                    button.setText(adapter.context.getResources().getString(R.string.download_open));
                                    CommonHelper.startApp(adapter.context, entity.getPackageName());
                                } else {
                                    String replace = adapter.downloadManagerPro.getFileName(adapter.pendingDownloadId).replace("file://", "");
                                    if (replace.endsWith(".apk")) {
                                        // When installApk returns false, the saved id is reset to
                                        // -1 and the label asks for a fresh download on the next
                                        // click.
                                        if (!CommonHelper.installApk(adapter.context, replace, 0)) {
                                            CommonHelper.display(adapter.context, "该游戏apk包已经被删掉，请重新下载");
                                            PrefUtils.putLong(adapter.context, "kk_download_id_" + entity.getMeta(), -1);
                                            button.setText(adapter.context.getResources().getString(R.string.refresh_download));
                                        } else {
                                            button.setText(adapter.context.getResources().getString(R.string.download_install));
                                        }
                                    } else {
                                        Intent intent = new Intent(adapter.context,InstallerActivity.class);
                                        intent.putExtra("pkgName", entity.getPackageName());
                                        intent.putExtra("type","install");
                                        intent.putExtra("fileName", replace);
                                        intent.putExtra("gameId", entity.getMeta());
                                        adapter.context.startActivity(intent);
                                    }
                                }
                            } else if (adapter.downloadManagerPro.getStatusById(adapter.pendingDownloadId) == 2) {
                                // Status 2 pauses the download; statuses 1, 4 and 16 resume it.
                                // Each case updates the button label to match.
                                ReportDataUtil.onEvent(adapter.context, "download_pause", "暂停下载任务");
                                adapter.downloadManager.pauseDownload(adapter.pendingDownloadId);
                                button.setText(adapter.context.getResources().getString(R.string.download_goon));
                            } else if (adapter.downloadManagerPro.getStatusById(adapter.pendingDownloadId) == 1) {
                                ReportDataUtil.onEvent(adapter.context, "download_resume", "继续下载任务");
                                adapter.downloadManager.resumeDownload(adapter.pendingDownloadId);
                                button.setText(adapter.context.getResources().getString(R.string.download_pause));
                            } else if (adapter.downloadManagerPro.getStatusById(adapter.pendingDownloadId) == 4) {
                                ReportDataUtil.onEvent(adapter.context, "download_resume", "继续下载任务");
                                adapter.downloadManager.resumeDownload(adapter.pendingDownloadId);
                                button.setText(adapter.context.getResources().getString(R.string.download_pause));
                            } else if (adapter.downloadManagerPro.getStatusById(adapter.pendingDownloadId) == 16) {
                                adapter.downloadManager.resumeDownload(adapter.pendingDownloadId);
                                ReportDataUtil.onEvent(adapter.context, "download_resume", "继续下载任务");
                                button.setText(adapter.context.getResources().getString(R.string.download_pause));
                            } else {
                                // Any other status lets the adapter compute the label without
                                // touching the download.
                                button.setText(HomeRecommendsAdapter.getButtonText(adapter, entity));
                            }
                        } else if (isAppInstalled) {
                            CommonHelper.startApp(adapter.context, entity.getPackageName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
