/*
 * Holds one process-wide set of settings: appId and debug are set at run time, while host and port
 * are read once from system properties.
 */
package com.yy.android.udbopensdk;

/**
 * SDK 配置：业务 appId、调试开关，以及 UDB 登录服务器的地址。
 * 服务器地址是设置项：系统属性 udb.host / udb.port，缺省为 udb.example:14801（测试和启动时由 hosts 文件指向本机）。
 */
public enum UdbConfig {
    INSTANCE;

    private String appId;
    private boolean debug;
    /**
     * Read when the enum constant is created, so a property set later has no effect.
     */
    private final String host = System.getProperty("udb.host", "udb.example");
    /**
     * Integer.getInteger falls back to 14801 when the property is missing or is not a number.
     */
    private final int port = Integer.getInteger("udb.port", 14801);

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
