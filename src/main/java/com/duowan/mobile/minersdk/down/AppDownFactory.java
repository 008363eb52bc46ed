/*
 * Keeps one process-wide registry that maps each download URL to its AppDownLoad, so a URL has at
 * most one live task. Every public method is synchronized on the single instance. createDownApp
 * adds an entry, and the callback methods reach through that entry to its observer. stopDown and
 * removeDownTask drop the entry, and only then can the URL be created again.
 */
package com.duowan.mobile.minersdk.down;

import android.content.Context;

import java.util.HashMap;

public class AppDownFactory {
    private static AppDownFactory instance;
    private HashMap<String, AppDownLoad> downloads = new HashMap<String, AppDownLoad>();

    private AppDownFactory() {
        downloads.clear();
    }

    public static synchronized AppDownFactory getInstance() {
        if (instance == null)
            instance = new AppDownFactory();
        return instance;
    }

    /**
     * Returns null when the URL is already registered, so a caller gets a task only for a new URL
     * and must null-check it before calling start.
     */
    public synchronized AppDownLoad createDownApp(Context context,String url, ADownObserver observer) {
        AppDownLoad appDown = null;
        
        if(!downloads.containsKey(url)) {
            appDown = new AppDownLoad(observer);
            downloads.put(url, appDown);
        }
        
        return appDown;
    }
    
    public synchronized void registerCallback(Context context,String url,ActivityCallBack callBack) {
        if(downloads.containsKey(url)) {
            downloads.get(url).getObserver().registerCallBack(callBack);
        }
    }
    
    public synchronized void unRegisterCallback(Context context,String url,ActivityCallBack callBack) {
        if(downloads.containsKey(url)) {
            downloads.get(url).getObserver().unregisterCallBack(callBack);
        }
    }
    
    /**
     * Stops the transfer before removing the entry, so the observer's stop report comes while the
     * URL still counts as downloading.
     */
    public synchronized void stopDown(Context context,String url,String reportTag){
        if(downloads.containsKey(url)) {
            downloads.get(url).stop();
            downloads.remove(url);
        }
    }
    
    /**
     * True from creation until stopDown or removeDownTask removes the URL, not only while bytes
     * are moving.
     */
    public synchronized boolean isDowning(Context context,String url){
        return downloads.containsKey(url);
    }
    
    public synchronized void removeDownTask(String url) {
        downloads.remove(url);
    }
}
