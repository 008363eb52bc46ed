/*
 * Defines the callbacks a loader reports through: preparation, intermediate and final results,
 * progress, errors and cancellation. It also defines four integer result codes.
 * GeneralDataListener is a default implementation that turns completion, keyed progress, errors
 * and cancellation into ReportDataUtil events. It also writes errors to the log and displays them.
 * Every reporting call is wrapped in a catch that swallows exceptions, so a listener failure never
 * reaches the caller.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;

public interface DataListener {

    /**
     * 数据加载开始
     */
    void onPrepare();

    /**
     * 数据加载
     */
    void onCompleting(Object result);

    /**
     * 数据处理完成
     */
    void onComplete(Object result);

    /**
     * 数据加载进度
     */
    void onProgress(long currentProgress, long totalProgress, String downLoadSpeed);
    
    /**
     * Keyed variant; GeneralDataListener treats the last argument as a package name and puts it
     * into the event id.
     */
    void onProgress(long currentProgress, long totalProgress, String downLoadSpeed, String key);

    /**
     * 数据加载出错
     */
    void onError(int appCode, Throwable t, Object errorContent, String key);

    /**
     * 取消操作
     */
    void onCancel(String key);

    public static final int RESULT_SUCCESS=1;
    public static final int RESULT_CANCEL=2;
    public static final int RESULT_ERROR=3;
    public static final int RESULT_NONE=4;
    
    public static class GeneralDataListener implements DataListener{

        @Override
        public void onPrepare() {

        }

        @Override
        public void onCompleting(Object result) {

        }

        @Override
        public void onComplete(Object result) {
            // The result is cast to GameItem; any other type throws ClassCastException, which the
            // empty catch swallows, so nothing is reported; a null result is skipped.
            try {
                if (result != null) {
                    GameItem item = (GameItem) result;
                    if (item != null) {

                        ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_complete/" + item.getPackagename(), item
                                .getPackagename());

                    }

                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onProgress(long currentProgress, long totalProgress, String downLoadSpeed) {

        }

        @Override
        public void onProgress(long currentProgress, long totalProgress, String downLoadSpeed, String packagename) {
            try {
                // The progress value is part of the event id, so each value is reported as a
                // separate event; for example, 50 of 100 for package a.b gives id
                // download_install_lpk_progress_50/a.b and value speed + "(50/100)".
                ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_progress_" + currentProgress + "/" + packagename, downLoadSpeed
                        + "(" + currentProgress + "/" + totalProgress + ")");
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(int appCode, Throwable t, Object errorContent, String method) {
            try {
                // Concatenating with "" turns a null errorContent into the text "null" rather than
                // failing.
                ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_error/" + method, errorContent + "");
                CommonHelper.writeLog(GameBoxApplication.getContext(), method + ":" + errorContent);
                CommonHelper.display(GameBoxApplication.getContext(), errorContent + "");
            } catch (Exception e) {
            }

        }

        @Override
        public void onCancel(String packagename) {
            try {
                ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_cancel/" + packagename, packagename);
            } catch (Exception e) {

            }

        }
    }
    
}
