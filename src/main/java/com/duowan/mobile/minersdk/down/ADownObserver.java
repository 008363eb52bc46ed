/*
 * Abstract receiver for one download's lifecycle. It is told of start, progress, the finished
 * file, errors and a stop with its speed, and it supplies the URL and save path and holds screen
 * callbacks.
 */
package com.duowan.mobile.minersdk.down;

import java.io.File;

public abstract class ADownObserver {
    public abstract void start();
    
    public abstract void downloading(long loadedSize, long totalSize, long speed);
    
    public abstract void finish(File apkFile);
    
    public abstract void error(int errorCode, boolean hide);
    
    public abstract String getDownloadUrl();
    
    public abstract String getFileSavePath();
    
    protected abstract void stop(long speed);
    
    protected void noMiniSD() {}
    
    protected abstract void registerCallBack(ActivityCallBack callBack);
    
    protected abstract void unregisterCallBack(ActivityCallBack callBack);
}
