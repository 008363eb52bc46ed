/*
 * Holds the values parsed from an lpk package's decrypted configuration: fourteen fields
 * describing the app and the package, each with a plain getter and setter and no other logic.
 * InstallTask gets an instance from ParseUtils.jsonTransMainifest, passes it to
 * InstallListener.onLoadAttributes and, when verification is skipped, reads dataCopypath to
 * prepare the data folder.
 */
package com.duowan.gamebox.app.lpkinstaller;

public class Mainifest {
	private String appName;
	private long appSize;
	private String appCpu;
	private String appVersion;
	private int appVerCode;
	private String packageName;
	private String screenDensity;
	private int sdkVersion;
	/**
	 * May contain backslash separators; InstallTask turns them into slashes, creates the folder
	 * and uses its last segment as the name of the data entry in the archive.
	 */
	private String dataCopypath;
	/**
	 * InstallTask does not read this field; it takes the data name from dataCopypath instead.
	 */
	private String dataName;
	private String lpkAuthor;
	private String lpkIcon;
	private String lpkVer;
	private String lpkName;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public long getAppSize() {
		return appSize;
	}

	public void setAppSize(long appSize) {
		this.appSize = appSize;
	}

	public String getAppCpu() {
		return appCpu;
	}

	public void setAppCpu(String appCpu) {
		this.appCpu = appCpu;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public int getAppVerCode() {
		return appVerCode;
	}

	public void setAppVerCode(int appVerCode) {
		this.appVerCode = appVerCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getScreenDensity() {
		return screenDensity;
	}

	public void setScreenDensity(String screenDensity) {
		this.screenDensity = screenDensity;
	}

	public int getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getDataCopypath() {
		return dataCopypath;
	}

	public void setDataCopypath(String dataCopypath) {
		this.dataCopypath = dataCopypath;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public String getLpkAuthor() {
		return lpkAuthor;
	}

	public void setLpkAuthor(String lpkAuthor) {
		this.lpkAuthor = lpkAuthor;
	}

	public String getLpkIcon() {
		return lpkIcon;
	}

	public void setLpkIcon(String lpkIcon) {
		this.lpkIcon = lpkIcon;
	}

	public String getLpkVer() {
		return lpkVer;
	}

	public void setLpkVer(String lpkVer) {
		this.lpkVer = lpkVer;
	}

	public String getLpkName() {
		return lpkName;
	}

	public void setLpkName(String lpkName) {
		this.lpkName = lpkName;
	}

}
