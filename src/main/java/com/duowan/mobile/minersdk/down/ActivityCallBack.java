/*
 * Screen-side listener that gets a download's status updates, error messages, and the stop report
 * with URL, path and speed.
 */
package com.duowan.mobile.minersdk.down;

public abstract class ActivityCallBack {
    public abstract void update(int status, long ext1, long ext2, long ext3);
    public abstract void error(int errorCode, String errorMsg);
    
    public abstract void stop(String downloadUrl, String filePath, long speed);
}
