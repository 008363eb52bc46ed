/*
 * Shows the app's downloads in a list, lets the user act on a row according to its status, and
 * lets them select rows for batch deletion. onCreate runs one query over the download provider,
 * caches the column indices and hands the cursor to a DownloadAdapter. onResume attaches the
 * content and data-set observers and requeries; onPause detaches them. A row click goes through
 * handleStatusChange to a dialog, a resume, an install or an app launch. The selection set is
 * shared with the adapter through isDownloadSelected and onDownloadSelectionChanged, and it drives
 * the bottom bar. Several helpers move the single shared cursor, so column reads after them see
 * whatever row they left it on.
 */
package com.duowan.gamebox.app.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.provider.downloads.ui.DownloadAdapter;
import com.duowan.gamebox.app.provider.downloads.ui.DownloadItem;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.DeleteDownloadListener;
import unnamed.PauseDownloadListener;
import unnamed.RestartDownloadListener;
import unnamed.DownloadContentObserver;
import unnamed.DownloadDataObserver;

/**
 * 下载列表管理
 */
public class DownloadListActivity extends BaseActivity implements DialogInterface.OnCancelListener, View.OnClickListener, AdapterView.OnItemClickListener, DownloadItem.DownloadSelectListener {

    /**
     * The same name goes to onPageStart in onResume and to onPageEnd in onPause, so each analytics
     * library can pair the two calls.
     */
    private final String downloadPageName = "下载队列Activity";

    private Context appContext;
    private DownloadManager downloadManager;
    private DownloadManagerPro downloadManagerPro;
    private DownloadAdapter adapter;

    private Cursor cursor;
    /**
     * These indices are resolved once in onCreate, and only when the query returned a cursor.
     * updateDeleteButtonText also uses them on a fresh query cursor, which relies on it having the
     * same column layout.
     */
    private int idColumn;
    private int localUriColumn;
    private int statusColumn;
    private int mediaTypeColumn;
    private int reasonColumn;

    private ListView listView;
    private View emptyView;
    private ViewGroup bottomBar;
    private Button deleteButton;
    private TextView statusText;
    private TextView countText;
    Button homeButton;

    /**
     * Both observers are built with this activity. They are registered in onResume and
     * unregistered in onPause.
     */
    private DownloadContentObserver contentObserver = new DownloadContentObserver(this);
    private DownloadDataObserver dataSetObserver = new DownloadDataObserver(this, null);

    /**
     * Ids of the rows checked in the list. Because it is a set, checking the same row twice stores
     * it once. It is saved and restored across recreation under the "selection" key.
     */
    private Set<Long> selectedIds = new HashSet<Long>();

    /**
     * Set while we are showing our dialog, so that we can dismiss it if its
     * download finishes before the user clicks an action
     */
    private Long pendingId = null;
    /**
     * The currently showing dialog, if any
     */
    private AlertDialog dialog;

    /**
     * Static bridges like this one let the separate listener and observer classes reach private
     * members. This one redraws the list and the counts.
     */
    public static void refreshList(DownloadListActivity activity) {
        activity.updateListView();
    }

    public static DownloadManager getDownloadManager(DownloadListActivity activity) {
        return activity.downloadManager;
    }

    public static Context getAppContext(DownloadListActivity activity) {
        return activity.appContext;
    }

    /**
     * Routes to the private deleteDownload, which picks between marking the row deleted and
     * removing it.
     */
    public static void deleteDownload(DownloadListActivity activity, long id) {
        activity.deleteDownload(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_list);
        appContext = getApplicationContext();

        // Actionbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(getResources().getString(R.string.download_manager_title));

        initViews();

        // The manager is created over the content resolver with this package's name. The
        // all-downloads flag is set before the cursor below is queried.
        downloadManager = new DownloadManager(getContentResolver(), getPackageName());
        downloadManagerPro = new DownloadManagerPro(downloadManager);
        downloadManager.setAccessAllDownloads(true);

        // The query is told not to limit itself to downloads visible in the downloads UI.
        DownloadManager.Query baseQuery = new DownloadManager.Query().setOnlyIncludeVisibleInDownloadsUi(false);
        cursor = downloadManager.query(baseQuery);

        // If the query returns null, no adapter or click listener is set, the column indices stay
        // 0, and updateListView shows the empty view.
        if (hasCursor()) {
            // Hands the cursor's lifecycle to the activity, so it is deactivated and requeried
            // along with the activity.
            startManagingCursor(cursor);

            statusColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
            idColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);
            localUriColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
            mediaTypeColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE);
            reasonColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON);

            adapter = new DownloadAdapter(this, cursor, this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
        // Runs even without a cursor, so the empty view still appears.
        updateListView();
        ReportDataUtil.onEvent(DownloadListActivity.this, "downloadlist", "下载队列");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.installer_manager:
                Intent intent = new Intent(this, InstallerActivity.class);
                startActivityForResult(intent, 1);
                break;
            case android.R.id.home:
                finish();// 返回
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Must run before updateListView and updateBottomBar, which both use the views found here.
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        emptyView = findViewById(R.id.emptyView);
        deleteButton = (Button) findViewById(R.id.button_delete);
        deleteButton.setOnClickListener(this);
        bottomBar =  (ViewGroup) findViewById(R.id.bottom_bar);
        homeButton = (Button) findViewById(R.id.btnBackToHome);
        statusText = (TextView) findViewById(R.id.statusText);
        countText = (TextView) findViewById(R.id.countText);

        Button cancelButton = (Button) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }

    private boolean hasCursor() {
        return cursor != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception in this block is discarded. An exception in the observer registration
        // therefore also skips the analytics calls after it.
        try {
            if (hasCursor()) {
                cursor.registerContentObserver(contentObserver);
                cursor.registerDataSetObserver(dataSetObserver);
                // Observers were detached while paused, so the requery picks up changes made in
                // the meantime.
                requeryCursor();
            }
            MobclickAgent.onPageStart(downloadPageName);
            MobclickAgent.onResume(appContext); // 统计时长
            StatService.onPageStart(this, downloadPageName);
            StatService.onResume(this);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (hasCursor()) {
                cursor.unregisterContentObserver(contentObserver);
                cursor.unregisterDataSetObserver(dataSetObserver);
            }
            MobclickAgent.onPageEnd(downloadPageName);
            MobclickAgent.onPause(appContext);
            StatService.onPageEnd(this, downloadPageName);
            StatService.onPause(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onRestoreInstanceState can rebuild the checked rows.
        outState.putLongArray("selection", getSelectedIds());
    }

    /**
     * Copies the set in HashSet iteration order, so the order of the array carries no meaning. An
     * empty selection gives a zero-length array.
     */
    private long[] getSelectedIds() {
        long[] ids = new long[selectedIds.size()];
        Iterator<Long> iterator = selectedIds.iterator();
        for (int i = 0; i < ids.length; ++i) {
            ids[i] = iterator.next();
        }
        return ids;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectedIds.clear();
        // The key is present here because onSaveInstanceState writes it every time.
        for (long id : savedInstanceState.getLongArray("selection")) {
            selectedIds.add(id);
        }
        // invalidateViews inside updateListView makes the adapter ask isDownloadSelected again, so
        // restored check marks appear. The bottom bar is then shown to match.
        updateListView();
        updateBottomBar();
    }

    /**
     * 更新下载界面
     */
    private void updateListView() {
        // Only the empty view is toggled in this branch. The list and the count texts keep
        // whatever state they had before.
        if (cursor == null || cursor.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            getListView().setVisibility(View.VISIBLE);
            getListView().invalidateViews();
            statusText.setText(getResources().getString(R.string.download_manager_count));
            // With 3 rows the text becomes " (3) ". The count is concatenated with ") " before
            // String.valueOf sees it, which yields the same text.
            countText.setText(" (" + String.valueOf(cursor.getCount() + ") "));
        }
    }

    private ListView getListView() {
        return listView;
    }

    /**
     * Used for the cancel button of the queued dialog, the cancel-download button of the paused
     * dialog, and the delete button of the error dialog. All three get a DeleteDownloadListener.
     */
    private DialogInterface.OnClickListener createCancelListener(final long downloadId) {
        return new DeleteDownloadListener(this, downloadId);
    }

    /**
     * Supplies the resume button of the paused dialog, backed by a PauseDownloadListener.
     */
    private DialogInterface.OnClickListener createResumeListener(final long downloadId) {
        return new PauseDownloadListener(this, downloadId);
    }

    /**
     * Supplies the retry button of the error dialog, backed by a RestartDownloadListener.
     */
    private DialogInterface.OnClickListener createDeleteListener(final long downloadId) {
        return new RestartDownloadListener(this, downloadId);
    }

    /**
     * Launch the app if it is installed, otherwise install the downloaded file,
     * showing a dialog when the file cannot be opened
     */
    private void handleCompletedDownload(Cursor cursor) {// 某条下载完成，进行处理
        // Reads the id from the cursor's current row, so the caller must have positioned it. Ids
        // of zero or below are ignored.
        long id = cursor.getLong(idColumn);

        if (id > 0) {
            // The package name is stored in preferences under a key built from the download id.
            // When it is empty, a message is shown but execution still goes on to the
            // installed-package check with the empty name.
            String pkgName = PrefUtils.getString(appContext, "kk_download_apkname_by_dl_" + id);
            if (pkgName.length() == 0) {
                CommonHelper.display(appContext, getString(R.string.Market_Download_Inner_Error));
            }
            // If the package is already installed, the app is launched and nothing is installed.
            if (CommonHelper.checkApkExist(appContext, pkgName)) {// 检测该包是否已安装
                CommonHelper.startApp(appContext, pkgName);
                return;
            }
            Uri localUri = Uri.parse(cursor.getString(localUriColumn));
            try {
                // The descriptor is opened only to prove the file exists and is closed straight
                // away. A missing file lands in the FileNotFoundException branch.
                ParcelFileDescriptor file = getContentResolver().openFileDescriptor(localUri, "r");
                file.close();
                String fileName = downloadManagerPro.getFileName(id);
                String filedir = null;
                if (fileName.endsWith(".apk")) {
                    filedir = fileName;
                    filedir = filedir.replace("file://", "");
                    CommonHelper.installApk(appContext, filedir, 0);
                } else {
                    Intent installerIntent = new Intent(this, InstallerActivity.class);
                    installerIntent.putExtra("pkgName", pkgName);
                    installerIntent.putExtra("type", "install");
                    installerIntent.putExtra("fileName", fileName);
                    installerIntent.putExtra("gameId", "");
                    startActivity(installerIntent);
                }
            } catch (FileNotFoundException e) {
                Log.d("DownloadList", "Failed to open download " + cursor.getLong(idColumn), e);
                ReportDataUtil.onEvent(appContext, "download_fail_open", "打开下载文件失败");
                showErrorDialog(cursor.getLong(idColumn), getString(R.string.Market_Download_Inner_Error));
            } catch (IOException e) {
                // ignore close error
            }
        }
    }

    private void handleStatusChange(Cursor cursor) {
        long id = cursor.getInt(idColumn);
        // 状态
        switch (cursor.getInt(statusColumn)) {
        case DownloadManager.STATUS_PENDING:
        case DownloadManager.STATUS_RUNNING:
            showPausedDialog(id);
            break;
        case DownloadManager.STATUS_PAUSED:
            if (isWaitingForNetwork(cursor)) {
                pendingId = id;
                // The positive button has no listener, so it only closes the dialog.
                // onDownloadsChanged uses pendingId to cancel this dialog once the row leaves the
                // queued state.
                dialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_queued).setMessage(R.string.dialog_queued_body)
                        .setPositiveButton(R.string.keep_queued, null).setNegativeButton(R.string.cancel, createCancelListener(id))
                        .setOnCancelListener(this).show();
                break;
            }
            resumeDownloadTask(id);
            break;
        case DownloadManager.STATUS_SUCCESSFUL:
            handleCompletedDownload(cursor);
            break;
        case DownloadManager.STATUS_FAILED:
            showErrorDialog(id, getFailureReason(cursor));
            break;
        }
    }

    /**
     * Maps the row's reason code to a message. A lack of space is worded by storage location. An
     * existing file is only special on external storage; everything else gets the default text.
     */
    private String getFailureReason(Cursor cursor) {
        String failureReason;
        int failureCode = cursor.getInt(reasonColumn);

        // 失败原因
        switch (failureCode) {
        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
            // find out if they were downloading to the external storage
            if (isOnExternalStorage(cursor)) {
                failureReason = getString(R.string.dialog_insufficient_space_on_external);
            } else {
                failureReason = getString(R.string.dialog_insufficient_space_on_internal);
            }
            break;
        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
            failureReason = getString(R.string.dialog_device_not_found);
            break;
        case DownloadManager.ERROR_CANNOT_RESUME:
            failureReason = getString(R.string.Download_Package_NO);
            break;
        case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
            if (isOnExternalStorage(cursor)) {
                failureReason = getString(R.string.dialog_file_already_exists);
            } else {
                // downloads to internal storage are treated as a standard error
                failureReason = getDefaultReasonText();
            }
            break;
        default:
            failureReason = getDefaultReasonText();
            break;
        }

        return failureReason;
    }

    private boolean isOnExternalStorage(Cursor cursor) {
        String filename = cursor.getString(localUriColumn);
        if (filename != null) {
            Uri uri = Uri.parse(filename);
            if (uri.getScheme().equals("file")) {
                return uri.getPath().startsWith(Environment.getExternalStorageDirectory().getPath());
            }
        }
        return false;
    }

    private String getDefaultReasonText() {
        return getString(R.string.dialog_failed_body);
    }

    private void showPausedDialog(long id) {
        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_paused).setMessage(R.string.dialog_timeout_body)
                .setNegativeButton(R.string.cancel_download, createCancelListener(id)).setPositiveButton(R.string.resume, createResumeListener(id)).show();
    }

    /**
     * A failure to resume is discarded, and the event is reported only when resumeDownload
     * returned normally.
     */
    private void resumeDownloadTask(long DownloadID) {
        try {
            downloadManager.resumeDownload(DownloadID);
            ReportDataUtil.onEvent(appContext, "download_resume", "继续下载任务");
        } catch (Exception e) {
        }
    }

    private void showErrorDialog(long id, String reasonText) {
        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_not_available).setMessage(reasonText).setNegativeButton(R.string.delete, createCancelListener(id)).setPositiveButton(R.string.retry, createDeleteListener(id))
                .show();
    }

    /**
     * Called when the user clicks on a row in the UI.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is built on this same cursor, so a list position is also a cursor row.
        cursor.moveToPosition(position);
        handleStatusChange(cursor);
    }

    /**
     * The adapter calls this when a row's checkbox changes. Adding or removing an id that is
     * already in that state changes nothing.
     */
    @Override
    public void onDownloadSelectionChanged(long id, boolean checked) {
        if (checked) {
            selectedIds.add(id);
        } else {
            selectedIds.remove(id);
        }
        updateBottomBar();
    }

    /**
     * Update the bottom action bar's visibility based on the current selection
     */
    private void updateBottomBar() {
        // The bar animates in only when the selection goes from empty to non-empty, and animates
        // out only on the reverse. While it stays visible, only the button text is refreshed.
        boolean shouldBeVisible = !selectedIds.isEmpty();
        boolean currentlyVisible = bottomBar.getVisibility() == View.VISIBLE;
        if (shouldBeVisible) {
            updateDeleteButtonText();
            if (!currentlyVisible) {
                bottomBar.setVisibility(View.VISIBLE);
                bottomBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translade_instantly));
            }
        } else if (!shouldBeVisible && currentlyVisible) {
            bottomBar.setVisibility(View.GONE);
            bottomBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translade_gone));
        }
    }

    /**
     * Only a single selection gets a status-based label, read from its own one-row query that is
     * closed in finally. A pending row gives "cancel"; every other status, including -1 for a
     * missing row, gives "delete". Multiple selections always give "delete".
     */
    private void updateDeleteButtonText() {
        int resourceId;
        if (selectedIds.size() == 1) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(selectedIds.iterator().next());
            Cursor cursor = downloadManager.query(query);
            int status = -1;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        status = cursor.getInt(statusColumn);
                    }
                } finally {
                    cursor.close();
                }
            }
            switch (status) {
            case DownloadManager.STATUS_PENDING:
                resourceId = R.string.cancel;
                break;
            case DownloadManager.STATUS_RUNNING:
            case DownloadManager.STATUS_PAUSED:
                resourceId = R.string.delete;
                break;
            case DownloadManager.STATUS_FAILED:
                resourceId = R.string.delete;
                break;
            default:
                resourceId = R.string.delete;
                break;
            }
        } else {
            resourceId = R.string.delete;
        }
        deleteButton.setText(resourceId);
    }

    /**
     * Called when the user clicks the "Cancel" or "Delete" buttons
     */
    @Override
    public void onClick(View v) {
        // Cancel clears the selection. Home sets UIUtils.TOHOME and starts GameBoxActivity. Delete
        // removes each selected download and then clears the selection.
        switch (v.getId()) {
        case R.id.button_cancel:
            clearSelection();
            break;

        case R.id.btnBackToHome:// 返回首页
            UIUtils.TOHOME = true;
            final Intent intent = new Intent(DownloadListActivity.this, GameBoxActivity.class);
            startActivity(intent);
            break;

        case R.id.button_delete:
            // deleteDownload does not modify selectedIds, so iterating the set directly here
            // raises no concurrent modification.
            for (long downloadId : selectedIds) {
                deleteDownload(downloadId);
            }
            clearSelection();
            break;
        }
    }

    private void requeryCursor() {
        cursor.requery();
    }

    private void clearSelection() {
        selectedIds.clear();
        updateBottomBar();
    }

    /**
     * hasRow leaves the cursor on the matching row, and the status and URI reads below depend on
     * that position. Ids not in the cursor go straight to remove.
     */
    private void deleteDownload(long id) {
        if (hasRow(id)) {
            int status = cursor.getInt(statusColumn);
            boolean isComplete = status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED;

            String filename = cursor.getString(localUriColumn);
            boolean isOnSD = false;
            // Unlike isOnExternalStorage, this test does not check the URI scheme. It looks only
            // at the path prefix.
            if (isComplete && (filename != null) && Uri.parse(filename).getPath().startsWith(Environment.getExternalStorageDirectory().getPath())) {
                isOnSD = true;
            }

            // 已结束的SD卡下载，清除对应游戏的下载记录并标记删除
            if (isComplete && filename != null && isOnSD) {
                String gameId = PrefUtils.getString(appContext, "kk_download_game_id_by_dl_" + id);
                PrefUtils.putLong(appContext, "kk_download_id_" + gameId, -1L);
                PrefUtils.putString(appContext, "kk_download_game_id_by_dl_" + id, "");
                ReportDataUtil.onEvent(appContext, "download_delete/" + gameId, "删除下载任务");
                downloadManager.markRowDeleted(id);
                return;
            }
        }

        // 其他情况直接删除
        downloadManager.remove(id);
    }

    @Override
    public boolean isDownloadSelected(long downloadId) {
        // The adapter asks this when drawing a row's checked state.
        return selectedIds.contains(downloadId);
    }

    /**
     * 下载列表发生变化时，检测选中的下载任务是否都存在于列表中，如果不存在，则移出掉
     */
    public void onDownloadsChanged() {
        removeStaleSelections();
        if (pendingId != null && hasRow(pendingId)) {
            if (cursor.getInt(statusColumn) != DownloadManager.STATUS_PAUSED || !isWaitingForNetwork(cursor)) {
                dialog.cancel();
            }
        }
    }

    private boolean isWaitingForNetwork(Cursor cursor) {
        // Reads the reason column, which means "queued for Wi-Fi" only when the status is paused.
        // Callers check the status first or are in the paused case.
        return cursor.getInt(reasonColumn) == DownloadManager.PAUSED_QUEUED_FOR_WIFI;
    }

    /**
     * Collects every id in the cursor, then removes selected ids that are not among them. An empty
     * cursor clears the whole selection. The cursor is left after its last row.
     */
    private void removeStaleSelections() {
        Set<Long> extantIds = new HashSet<Long>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            extantIds.add(cursor.getLong(idColumn));
            cursor.moveToNext();
        }
        Iterator<Long> iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            long currentId = iterator.next();
            if (!extantIds.contains(currentId)) {
                iterator.remove();
            }
        }
    }

    /**
     * Linear scan from the first row. On a match the cursor stays on that row for the caller to
     * read; on a miss it ends after the last row.
     */
    private boolean hasRow(long downloadId) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if (cursor.getLong(idColumn) == downloadId) {
                return true;
            }
            cursor.moveToNext();
        }
        return false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        pendingId = null;
        this.dialog = null;
    }

}
