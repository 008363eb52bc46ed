/*
 * Watches a chosen set of device settings and radio states and lets callers broadcast changes
 * under its own action names. The constructor reads a bit mask. Some bits add system broadcast
 * actions to one IntentFilter served by a single SwitchStateReceiver. Others register a
 * ContentObserver on a Settings URI or a sync status listener, each given this instance.
 * sendOwnBroadcast packs an int status into an Intent under the STATUS extra, and freeResources
 * undoes the registrations the constructor made, so each construction needs one matching
 * freeResources call.
 */
package com.duowan.system.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import unnamed.AutoRotateObserver;
import unnamed.AutoSyncObserver;
import unnamed.GpsObserver;
import unnamed.HapticObserver;
import unnamed.MobileDataObserver;
import unnamed.SwitchStateReceiver;
import unnamed.ScreenBrightnessObserver;
import unnamed.ScreenTimeoutObserver;

/**
 * Class SwitchBroadcast可捕获工作状态的变化并发送广播通知
 *
 */
public class SwitchBroadcast {
    /**
     * Custom actions a listener can register for; sendOwnBroadcast accepts any non-empty action,
     * these included.
     */
    public static final String DW_ACTION_GPS_CHANGED = "com.duowan.system.DW_ACTION_GPS_CHANGED";
    public static final String DW_ACTION_WIFI_CHANGED = "com.duowan.system.DW_ACTION_WIFI_CHANGED";
    public static final String DW_ACTION_MOBILEDATA_CHANGED = "com.duowan.system.DW_ACTION_MOBILEDATA_CHANGED";
    public static final String DW_ACTION_BLUETOOTH_CHANGED = "com.duowan.system.DW_ACTION_BLUETOOTH_CHANGED";
    public static final String DW_ACTION_WIFI_HOTSPOT_CHANGED = "com.duowan.system.DW_ACTION_WIFI_HOTSPOT_CHANGED";
    public static final String DW_ACTION_SCREEN_CHANGED = "com.duowan.system.DW_ACTION_SCREEN_CHANGED";

    public static final String DW_ACTION_SCREEN_BRIGHTNESS_CHANGED = "com.duowan.system.DW_ACTION_SCREEN_BRIGHTNESS_CHANGED";
    public static final String DW_ACTION_SCREEN_TIMEOUT_CHANGED = "com.duowan.system.DW_ACTION_SCREEN_TIMEOUT_CHANGED";
    public static final String DW_ACTION_AIRPLANE_CHANGED = "com.duowan.system.DW_ACTION_AIRPLANE_CHANGED";
    public static final String DW_ACTION_HAPTIC_CHANGED = "com.duowan.system.DW_ACTION_HAPTIC_CHANGED";
    public static final String DW_ACTION_AUTOSYNC_CHANGED = "com.duowan.system.DW_ACTION_AUTOSYNC_CHANGED";
    public static final String DW_ACTION_AUTOROTATE_CHANGED = "com.duowan.system.DW_ACTION_AUTOROTATE_CHANGED";

    /**
     * Status values carried in the STATUS extra; UNKNOWN is also the starting value of every state
     * field below.
     */
    public static final int ON = 1;
    public static final int OFF = 0;
    public static final int UNKNOWN = -1;

    /**
     * Extra key under which sendOwnBroadcast stores the int status.
     */
    public static final String STATUS = "com.duowan.system.STATUS";

    /**
     * Extra keys for brightness, auto-brightness and timeout values; sendOwnBroadcast itself
     * writes only STATUS.
     */
    public static final String BRIGHTNESS = "com.duowan.system.BRIGHTNESS";
    public static final String AUTO_BRIGHTNESS = "com.duowan.system.AUTO_BRIGHTNESS";
    public static final String TIMEOUT = "com.duowan.system.TIMEOUT";

    //抓取的状态位
    public static final int FLAG_GPS = 0x0001;
    /**
     * Each flag is one bit, tested on its own with a bitwise AND in the constructor, so flags
     * combine with |; e.g. FLAG_WIFI | FLAG_SCREEN is 0x0022 and enables just those two branches.
     */
    public static final int FLAG_WIFI = 0x0002;
    public static final int FLAG_MOBILEDATA = 0x0004;
    public static final int FLAG_BLUETOOTH = 0x0008;
    public static final int FLAG_WIFI_HOTSPOT = 0x0010;
    public static final int FLAG_SCREEN = 0x0020;
    public static final int FLAG_BRIGHTNESS = 0x0040;
    public static final int FLAG_SCREEN_TIMEOUT = 0x0080;
    public static final int FLAG_AIRPLANE = 0x0200;
    public static final int FLAG_HAPTIC = 0x0400;
    public static final int FLAG_AUTOSYNC = 0x0800;
    public static final int FLAG_AUTO_ROTATE = 0x1000;


    /**
     * -1 has every bit set in two's complement, so every flag test in the constructor passes and
     * all twelve features are watched.
     */
    public static final int FLAG_ALL = -1;

    /**
     * Last known states, all starting at UNKNOWN; this class never assigns them after that, and
     * they are public so code holding this instance can read or set them.
     */
    public int mGpsState = UNKNOWN;
    public int mWifiState = UNKNOWN;
    public int mMobileDataState = UNKNOWN;
    public int mBlueToothState = UNKNOWN;
    public int mWifiHotspotState = UNKNOWN;
    public int mScreenState = UNKNOWN;
    public int mScreenBrightness = UNKNOWN;
    public int mScreenAutoBrightness = UNKNOWN;
    public int mScreenTimeout = UNKNOWN;
    public int mHapticState = UNKNOWN;
    public int mAirplaneState = UNKNOWN;
    public int mAutoSyncState = UNKNOWN;
    public int mAutoRotateState = UNKNOWN;

    /**
     * Used to register and unregister the receiver and to send broadcasts, so it must stay valid
     * until freeResources has run.
     */
    public Context mContext;

    /**
     * Bit mask from the constructor; only read while setting up.
     */
    private int mFlag;
    /**
     * One filter and one receiver serve every broadcast-based feature: actions are added while the
     * flags are checked, and the filter is registered once at the end of the constructor.
     */
    private IntentFilter mFilter;
    private SwitchStateReceiver mReceiver;

    /**
     * Each resolver and observer pair is set only by its init method, so a null resolver in
     * freeResources means that feature was not requested.
     */
    private ContentResolver mGpsContentResolver;
    private GpsObserver mGpsObserver;
    private ContentResolver mMobileDataContentResolver;
    private MobileDataObserver mMobileObserver;
    private ContentResolver mScreenBrightnessResolver;
    private ScreenBrightnessObserver mScreenBrightnessObserver;
    private ContentResolver mScreenTimeoutResolver;
    private ScreenTimeoutObserver mScreenTimeoutObserver;
    public ContentResolver mHapticResolver;
    private HapticObserver mHapticObserver;
    private AutoSyncObserver mAutoSyncObserver;
    /**
     * Handle returned by addStatusChangeListener; removeStatusChangeListener takes this handle,
     * not the observer.
     */
    private Object mAutoSyncObject;
    private ContentResolver mAutoRotateResolver;
    private AutoRotateObserver mAutoRotateObserver;

    /**
     * Hotspot state action, written out as a string rather than taken from a WifiManager constant.
     */
    private final static String ACTION_WIFI_AP_CHANGED = "android.net.wifi.WIFI_AP_STATE_CHANGED";

    /**
     * Must run on a thread with a Looper: the init methods create Handlers with the no-argument
     * constructor, which binds to the calling thread's Looper and throws if there is none.
     */
    public SwitchBroadcast(Context context, int flag) {
        mContext = context;
        mFlag = flag;

        mFilter = new IntentFilter();
        // Created for every flag value, so freeResources always has a receiver to unregister.
        mReceiver = new SwitchStateReceiver(this, null);

        if ((mFlag & FLAG_GPS) != 0) {
            initGps();
        }

        if ((mFlag & FLAG_WIFI) != 0) {
            mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        }

        if ((mFlag & FLAG_MOBILEDATA) != 0) {
            initMobileData();
        }

        if ((mFlag & FLAG_BLUETOOTH) != 0) {
            mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        }

        if ((mFlag & FLAG_WIFI_HOTSPOT) != 0) {
            mFilter.addAction(ACTION_WIFI_AP_CHANGED);
        }

        // Screen on and off broadcasts reach only receivers registered in code, as done at the end
        // of this constructor.
        if ((mFlag & FLAG_SCREEN) != 0) {
            mFilter.addAction(Intent.ACTION_SCREEN_OFF);
            mFilter.addAction(Intent.ACTION_SCREEN_ON);
        }

        if ((mFlag & FLAG_BRIGHTNESS) != 0) {
            initScreenBrightness();
        }

        if ((mFlag & FLAG_SCREEN_TIMEOUT) != 0) {
            initScreenTimeOut();
        }

        if ((mFlag & FLAG_HAPTIC) != 0) {
            initHaptic();
        }

        if ((mFlag & FLAG_AIRPLANE) != 0) {
            mFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        }

        if ((mFlag & FLAG_AUTOSYNC) != 0) {
            initAutoSync();
        }

        if ((mFlag & FLAG_AUTO_ROTATE) != 0) {
            initAutoRotate();
        }

        // Registered even when no broadcast flag was set and the filter has no actions, e.g. with
        // FLAG_GPS alone; the receiver then gets nothing.
        context.registerReceiver(mReceiver, mFilter);

    }

    /**
     * 当退出应用时请调用此方法，否则可能有资源的泄露
     */
    public void freeResources() {
        // Call at most once: the receiver is unregistered unconditionally, and Android throws
        // IllegalArgumentException when asked to unregister a receiver that is not registered.
        if (mGpsContentResolver != null) {
            mGpsContentResolver.unregisterContentObserver(mGpsObserver);
        }

        if (mMobileDataContentResolver != null) {
            mMobileDataContentResolver.unregisterContentObserver(mMobileObserver);
        }

        // The single brightness observer was registered on two URIs; one unregister call removes
        // it from both.
        if (mScreenBrightnessResolver != null) {
            mScreenBrightnessResolver.unregisterContentObserver(mScreenBrightnessObserver);
        }

        if (mScreenTimeoutResolver != null) {
            mScreenTimeoutResolver.unregisterContentObserver(mScreenTimeoutObserver);
        }

        if (mHapticResolver != null) {
            mHapticResolver.unregisterContentObserver(mHapticObserver);
        }

        // Auto-sync uses a static listener rather than a resolver, so it is removed through the
        // saved handle.
        if (mAutoSyncObject != null) {
            ContentResolver.removeStatusChangeListener(mAutoSyncObject);
        }

        if (mAutoRotateResolver != null) {
            mAutoRotateResolver.unregisterContentObserver(mAutoRotateObserver);
        }

        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    private void initGps() {
        // The no-argument Handler binds to the constructing thread's Looper, so observer callbacks
        // are delivered on that thread.
        Handler handler = new Handler();
        mGpsContentResolver = mContext.getContentResolver();
        // Passing true for notifyForDescendants also reports changes to URIs below this one.
        Uri uri = Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        mGpsObserver = new GpsObserver(this, handler);
        mGpsContentResolver.registerContentObserver(uri,
                true, mGpsObserver);
    }

    private void initMobileData() {
        Handler handler = new Handler();
        mMobileDataContentResolver = mContext.getContentResolver();
        // Looked up by key string in Settings.Secure rather than through a named constant.
        Uri uri = Settings.Secure.getUriFor("mobile_data");
        mMobileObserver = new MobileDataObserver(this, handler);
        mMobileDataContentResolver.registerContentObserver(uri,
                true, mMobileObserver);
    }

    private void initScreenBrightness() {
        Handler handler = new Handler();
        mScreenBrightnessResolver = mContext.getContentResolver();
        // Brightness level and brightness mode share one observer, so a change to either reaches
        // the same callback.
        Uri uri1 = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Uri uri2 = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
        mScreenBrightnessObserver = new ScreenBrightnessObserver(this, handler);
        mScreenBrightnessResolver.registerContentObserver(uri1,
                true, mScreenBrightnessObserver);
        mScreenBrightnessResolver.registerContentObserver(uri2,
                true, mScreenBrightnessObserver);
    }

    private void initScreenTimeOut() {
        Handler handler = new Handler();
        mScreenTimeoutResolver = mContext.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT);
        mScreenTimeoutObserver = new ScreenTimeoutObserver(this, handler);
        mScreenTimeoutResolver.registerContentObserver(uri,
                true, mScreenTimeoutObserver);
    }

    private void initHaptic() {
        Handler handler = new Handler();
        mHapticResolver = mContext.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        mHapticObserver = new HapticObserver(this, handler);
        mHapticResolver.registerContentObserver(uri,
                true, mHapticObserver);
    }

    private void initAutoSync() {
        // Unlike the other observers, no Handler is created for this one.
        mAutoSyncObserver = new AutoSyncObserver(this, null);
        // SYNC_OBSERVER_TYPE_SETTINGS limits callbacks to changes in sync settings, such as the
        // master auto-sync toggle.
        mAutoSyncObject = ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS, mAutoSyncObserver);
    }

    private void initAutoRotate() {
        Handler handler = new Handler();
        mAutoRotateResolver = mContext.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
        mAutoRotateObserver = new AutoRotateObserver(this, handler);
        mAutoRotateResolver.registerContentObserver(uri,
                true, mAutoRotateObserver);
    }

    /**
     * A null or empty action sends nothing. Otherwise, e.g.
     * sendOwnBroadcast(DW_ACTION_WIFI_CHANGED, ON) sends an Intent whose STATUS extra reads 1.
     */
    public final void sendOwnBroadcast(final String action, int status) {
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent(action);
            intent.putExtra(SwitchBroadcast.STATUS, status);
            mContext.sendBroadcast(intent);
        }
    }

}
