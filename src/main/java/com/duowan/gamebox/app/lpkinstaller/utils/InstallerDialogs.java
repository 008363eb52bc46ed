package com.duowan.gamebox.app.lpkinstaller.utils;

/**
 * Integer ids from 10001 to 10009 for installer dialog actions; as interface fields, they are
 * implicitly static final constants, and each value is distinct.
 */
public interface InstallerDialogs {

    public static int ITEM = 10001; // 列表点击
    public static int DELETE = 10002; // 删除
    public static int WAIT = 10003;
    public static int INSTALL = 10004;
    public static int UNINSTALL = 10005;
    public static int DELETE_ALL = 10006;
    public static int FORCEINSTALL = 10007;
    public static int RECOMMEND_ITEM = 10008;
    public static int EXIT = 10009;

}
