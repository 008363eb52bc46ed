package com.umeng.update;

/**
 * Stand-in for the Umeng self-update callback (an outside update service): status 0 means an update is
 * available; the stand-in agent never reports one.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
