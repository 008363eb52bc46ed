/*
 * Turns installer callbacks into analytics events through ReportDataUtil, adding the package name
 * or lpk path to each event name. Errors are also written to the log and shown to the user through
 * CommonHelper. Each reporting callback swallows its own exceptions so that reporting never breaks
 * the calling task. onPrepare, onCompleting and the three-argument onProgress do nothing.
 */
package com.duowan.gamebox.app.lpkinstaller.scan;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.lpkinstaller.utils.DataListener.GeneralDataListener;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class ScanDataListener extends GeneralDataListener {

    @Override
    public void onCancel(String lpkapth) {
        try {
            ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_cancel/" + lpkapth, lpkapth);
        } catch (Exception e) {
        }
    }

    @Override
    public void onComplete(Object obj) {
        // A null item is ignored. An object that is not a GameItem throws on the cast, and that
        // exception is swallowed.
        if (obj == null) {
            return;
        }
        try {
            GameItem item = (GameItem) obj;
            if(item!=null){
            	ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_complete/" + item.getPackagename(), item.getPackagename());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCompleting(Object obj) {
    }

    @Override
    public void onError(int type, Throwable e, Object obj, String key) {
        try {
            // key goes into the event name and obj becomes the event value. The numeric error type
            // is not reported.
            ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_error/" + key, obj + "");
            CommonHelper.writeLog(GameBoxApplication.getContext(), key+":"+obj);
            CommonHelper.display(GameBoxApplication.getContext(), obj+"");
        } catch (Exception e1) {
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onProgress(long progress, long maxSize, String name) {
    	
    }
    
    @Override
    public void onProgress(long progress, long maxSize, String msg, String key) {
        try {
            // The progress value is part of the event name, so each stage is a separate event. For
            // example, 30 of 100 for a package gives download_install_lpk_progress_30/<package>
            // with the value 正在解压LPK数据(30/100).
            ReportDataUtil.onEvent(GameBoxApplication.getContext(), "download_install_lpk_progress_" + progress + "/"+key,msg+"("+progress+"/"+maxSize+")");
        } catch (Exception e) {
        }
    }
}
