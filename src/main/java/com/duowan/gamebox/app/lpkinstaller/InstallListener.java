/*
 * Callbacks through which InstallTask reports an lpk install: parsed attributes, verification,
 * progress, APK install start, and the final success, cancel or error. InstallTask posts most of
 * them to the main thread, but it calls continueProcess on its worker thread.
 */
package com.duowan.gamebox.app.lpkinstaller;

public interface InstallListener {
	public boolean continueProcess();

	public void onPrepare(boolean result, InstallBean item);

	public void onProgress(long step, long maxStep, long processing, long maxProcess, InstallBean item);

	public void verifyComplete(InstallBean item);

	public void onCancel(InstallBean item);

	public void onSuccess(InstallBean item);

	public void onError(int errorCode, Throwable e, InstallBean item);

	/**
	 * 开始安装apk之前回调
	 */
	public void onInstallApk(InstallBean item);

	/**
	 * 系统安装界面启动之后回调
	 */
	public void onInstallApkStart(InstallBean item);

	public void onLoadAttributes(InstallBean item, Mainifest mainifest, String apkPath);

}
