/*
 * Passes each download event to every registered ActivityCallBack, sends report events through
 * PASReport, and on finish opens the package installer for the saved APK. finish and error both
 * remove the URL from AppDownFactory, so the same URL can be requested again. Error codes are
 * turned into user-facing messages. The save path comes from FileCache under the YYMiner/apk
 * directory, keyed by the download URL.
 */
package com.duowan.mobile.minersdk.down;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.duowan.mobile.minersdk.report.PASReport;
import com.duowan.mobile.minersdk.util.FileCache;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultDownObserver extends ADownObserver {
    /**
     * Status values passed as the first argument of ActivityCallBack.update.
     */
    public static final int STATE_DOWNING = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_FINISH = 2;

    /**
     * Codes passed to error and on to callbacks; noMiniSD reports NOSDCARD.
     */
    public static final int ERROR_CODE_NOSDCARD = 1;
    public static final int ERROR_CODE_NOSPACE = 2;
    public static final int ERROR_CODE_FAIL = 3;
    public static final int ERROR_CODE_OUTTIME = 4;

    private Context context;
    private String downloadUrl;
    private String reportTag;

    // Copy-on-write, so the download thread loops over a snapshot while the screen registers or
    // unregisters a callback.
    List<ActivityCallBack> callBacks = new CopyOnWriteArrayList<ActivityCallBack>();

    public DefaultDownObserver(Context context, String url, String reportTag,
            ActivityCallBack callBack) {

        callBacks.clear();

        this.context = context;
        this.downloadUrl = url;
        this.reportTag = reportTag;
        callBacks.add(callBack);
    }

    public void setActivityCallBack(ActivityCallBack callBack) {
        callBacks.add(callBack);
    }

    // /////////////////////////////////////////////////////////////////////////////
    // inhreit from parent
    @Override
    public void start() {
        Log.d("app-down", "start");
    }

    @Override
    public void downloading(long loadedSize, long totalSize, long speed) {
        for (ActivityCallBack callBack : callBacks) {
            callBack.update(STATE_DOWNING, loadedSize, totalSize, speed);
        }
    }

    @Override
    public void finish(File apkFile) {

        PASReport.downloadReportFinish(context,reportTag, true);

        for (ActivityCallBack callBack : callBacks) {
            // Finish sends 100 in ext1, while progress updates send the loaded size there.
            callBack.update(STATE_FINISH, 100, 0, 0);
        }
        Log.d("app-down", "finish");
        // Removed before the installer launches, so a new request for this URL can create a fresh
        // task.
        AppDownFactory.getInstance().removeDownTask(downloadUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity work from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void error(int errorCode, boolean hide) {
        Log.i("robin","error==下载超时 ====="+errorCode);
        AppDownFactory.getInstance().removeDownTask(downloadUrl);
        // With hide set, the task is only removed; callbacks and reports are skipped.
        if (hide) {
        } else {
            for (ActivityCallBack callBack : callBacks) {
                callBack.update(STATE_ERROR, 0, 0, 0);
            }
            String errorMsg;
            // NOSPACE and OUTTIME get their own messages; any other code, FAIL included, gets the
            // generic failure text.
            switch (errorCode) {
                case ERROR_CODE_NOSPACE:
                    errorMsg = "SD卡内存不足,请确保有足够空间后下载";
                    break;
                case ERROR_CODE_OUTTIME:
                    errorMsg = "下载超时,请确认网络连接是否正常";
                    break;
                default:
                    errorMsg = "下载失败,请确认网络连接是否正常";
            }
            PASReport.downloadReportFinish(context, reportTag, false);
            PASReport.downloadExceptionReport(context, reportTag, errorCode + "|" + errorMsg);
            
            // Callbacks first get an update with STATE_ERROR and, after both reports, get error
            // with the message.
            for (ActivityCallBack callBack : callBacks) {
                callBack.error(errorCode, errorMsg);
            }
        }
    }

    @Override
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    @Override
    protected void noMiniSD() {
        // Unlike error, this leaves the task registered in AppDownFactory.
        for (ActivityCallBack callBack : callBacks) {
            callBack.error(ERROR_CODE_NOSDCARD, "无存储卡，无法下载应用");
        }
    }

    @Override
    protected void stop(long speed) {
        Log.d("robin", "stop down ==="+ speed);
        // The speed from AppDownLoad.stop, in bytes per second, is reported as a string.
        PASReport.downloadReportSpeed(context,reportTag,String.valueOf(speed));
        for (ActivityCallBack callBack : callBacks) {
            callBack.stop(downloadUrl, getFileSavePath(), speed);
        }
    }

    @Override
    protected void registerCallBack(ActivityCallBack callBack) {
        callBacks.add(callBack);
    }

    @Override
    protected void unregisterCallBack(ActivityCallBack callBack) {
        callBacks.remove(callBack);
    }
    
    public String getFileSavePath(){
        // A new FileCache is built on each call, with the download URL as the key for the file
        // name.
        return new FileCache(context, false,"YYMiner/apk").getFileFullPath(downloadUrl);
    }
}
