/*
 * Reaches the platform mount service through reflection to query and switch USB mass storage and
 * to mount or unmount external storage. Every public method first checks that all six cached
 * Method objects are present and, if not, runs initReflactMethods, returning false when that
 * lookup fails. The lookup fetches the "mount" binder from ServiceManager and wraps it with
 * IMountService$Stub.asInterface. It stores that object and the six methods in static fields
 * shared by all calls, so after one success the search is not repeated. Reflective errors are
 * printed and turned into a false result.
 */
package com.duowan.system.hardware;

import android.content.Context;
import android.os.Environment;

import java.lang.reflect.Method;

/**
 * Class StorageManager控制SD卡，USB挂载的类
 *
 */
public class StorageManager {

    /**
     * Interface object returned by asInterface; every cached Method is invoked on it.
     */
    private static Object msMountService = null;
    private static Method setUsbMassStorageEnabled = null;
    private static Method isUsbMassStorageEnabled = null;
    private static Method isUsbMassStorageConnected = null;
    private static Method unmountVolume = null;
    private static Method mountVolume = null;
    private static Method getVolumeState = null;

    /**
     * Method isUsbMassStorageEnabled尝试反射检测Sdcard是否开启USB模式
     *
     * @param context
     * @return true or false
     */
    public static boolean isUsbMassStorageEnabled(Context context) {
        // If the reflective call throws, false is returned, the same as storage not being enabled.
        boolean enabled = false;
        if (!isInited()) {
            if (!initReflactMethods(context)) {
                return enabled;
            }
        }

        try {
            enabled = (Boolean) isUsbMassStorageEnabled.invoke(msMountService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * Method setUsbMassStorageEnabled 尝试反射设置Sdcard是否开启USB模式
     *
     * @param context
     * @param enabled True or false
     * @return true or false
     */
    public static boolean setUsbMassStorageEnabled(Context context, boolean enabled) {
        boolean result = false;
        if (!isInited()) {
            if (!initReflactMethods(context)) {
                return result;
            }
        }

        try {
            Object[] args = new Object[1];
            if (enabled) {
                args[0] = Boolean.TRUE;
            } else {
                args[0] = Boolean.FALSE;
            }
            // true only means the call did not throw; the resulting state is not read back.
            setUsbMassStorageEnabled.invoke(msMountService, args);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Method isUsbConnected检测是否连接usb
     *
     * @param context
     * @return true or false
     */
    public static boolean isUsbConnected(Context context) {
        boolean connected = false;
        if (!isInited()) {
            if (!initReflactMethods(context)) {
                return connected;
            }
        }

        try {
            // Unboxes the Boolean returned by the reflected method; any exception leaves false.
            connected = (Boolean) isUsbMassStorageConnected.invoke(msMountService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connected;
    }

    // 检测Sdcard状态
    public static boolean isSdcardMounted(Context context) {
        boolean result = false;
        if (!isInited()) {
            if (!initReflactMethods(context)) {
                return result;
            }
        }

        String volumeState = "";
        try {
            // Asks for the state of the external storage directory's path and compares it with
            // MEDIA_MOUNTED; a call that throws leaves the initial value, which does not match, so
            // false is returned.
            Object[] args = {Environment.getExternalStorageDirectory().toString()};
            volumeState = (String) getVolumeState.invoke(msMountService, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (volumeState.equals(android.os.Environment.MEDIA_MOUNTED)) {
            result = true;
        }
        return result;
    }

    // 设置Sdcard状态
    public static boolean setSdcardMountState(Context context, boolean connect) {
        // Runs the lookup first if no earlier call has found the methods yet.
        if (!isInited()) {
            if (!initReflactMethods(context)) {
                return false;
            }
        }
        // Both branches act on the external storage directory path.
        String storageVolumePath = Environment.getExternalStorageDirectory().toString();
        if (connect) {
            Object[] args = {storageVolumePath};
            int ret = -1;
            try {
                // mountVolume's int result counts as success only when it is 0; any other code
                // returns false.
                ret = (Integer) mountVolume.invoke(msMountService, args);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (ret != 0) {
                return false;
            }
        } else {
            // Unmount passes the path and false; success is judged only by the call not throwing,
            // since its return value is ignored.
            Object[] args = {storageVolumePath, false};
            try {
                unmountVolume.invoke(msMountService, args);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private static boolean isInited() {
        // All six methods must be found; a partial lookup counts as not initialised, so the next
        // public call searches again.
        if (setUsbMassStorageEnabled != null && isUsbMassStorageEnabled != null
                && isUsbMassStorageConnected != null && unmountVolume != null && mountVolume != null
                && getVolumeState != null) {
            return true;
        }
        return false;
    }

    //  反射方法初始化
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static boolean initReflactMethods(Context context) {
        // Returns true only after every step succeeds and isInited confirms all six methods;
        // msMountService may already be set when false is returned.
        boolean result = false;
        Class dcMountService;
        Class dcStub;
        Class dcNewBinder;
        Method getService;
        try {
            // Class.forName throws where these classes are absent, which ends the search with
            // false.
            dcMountService = Class.forName("android.os.storage.IMountService");
            dcStub = Class.forName("android.os.ServiceManager");
            dcNewBinder = Class.forName("android.os.storage.IMountServiceListener");
            // getService
            Class[] types = new Class[]{String.class};
            getService = dcStub.getMethod("getService", types);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Searches the nested classes of IMountService for its Stub by name; if none matches,
        // nothing else is tried and false is returned.
        Class[] clases = dcMountService.getClasses();
        String dcStubName = new String();
        Class dcStubClass = null;

        for (int i = 0; i < clases.length; i++) {
            dcStubName = clases[i].getName();
            if (dcStubName.equals("android.os.storage.IMountService$Stub") || dcStubName == "android.os.storage.IMountService$Stub") {
                dcStubClass = clases[i];
                break;
            }
        }

        if (dcStubClass != null) {
            // The listener Stub only has to exist; it is not used after being found.
            clases = dcNewBinder.getClasses();
            dcStubName = new String();
            Class dcListenerStubClass = null;

            for (int i = 0; i < clases.length; i++) {
                dcStubName = clases[i].getName();
                if (dcStubName.equals("android.os.storage.IMountServiceListener$Stub")
                        || dcStubName == "android.os.storage.IMountServiceListener$Stub") {
                    dcListenerStubClass = clases[i];
                    break;
                }
            }
            if (dcListenerStubClass != null) {
                Object rmService = null;

                // Service name passed to ServiceManager.getService, which is static and so is
                // invoked with a null receiver.
                Object[] args = {"mount"};
                try {
                    if (getService != null) {
                        rmService = getService.invoke(null, args);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }

                // asInterface is looked up on IMountService$Stub
                Method[] methods = dcStubClass.getMethods();
                Method meth = null;
                // Takes the first method named asInterface; it is static, so invoke gets null as
                // the receiver.
                for (int i = 0; i < methods.length; i++) {
                    if (methods[i].getName().equals("asInterface")) {
                        meth = methods[i];
                        break;
                    }
                }
                if (meth != null) {
                    try {
                        msMountService = meth.invoke(null, rmService);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return false;
                    }
                    // Methods are matched by name only; the loop does not stop at a match, so for
                    // an overloaded name the last one in getMethods order is kept.
                    methods = dcMountService.getMethods();
                    for (int i = 0; i < methods.length; i++) {
                        String methName = methods[i].getName();
                        if (methName.equals("setUsbMassStorageEnabled")) {
                            setUsbMassStorageEnabled = methods[i];
                        } else if (methName.equals("isUsbMassStorageEnabled")) {
                            isUsbMassStorageEnabled = methods[i];
                        } else if (methName.equals("isUsbMassStorageConnected")) {
                            isUsbMassStorageConnected = methods[i];
                        } else if (methName.equals("unmountVolume")) {
                            unmountVolume = methods[i];
                        } else if (methName.equals("mountVolume")) {
                            mountVolume = methods[i];
                        } else if (methName.equals("getVolumeState")) {
                            getVolumeState = methods[i];
                        }
                    }
                    result = isInited();
                }
            }
        }

        return result;
    }
}
