/*
 * Keeps one process-wide instance, created at class load, through which a LoginAck is stored and
 * read back.
 */
package com.yy.android.sdkServices;

import com.yy.android.udbopensdk.entity.LoginAck;

/**
 * 进程内保存最近一次登录应答，二次验证界面据此选择验证方式。
 */
public class ContextInfo {

    private static final ContextInfo INSTANCE = new ContextInfo();

    /**
     * Null until setLastLogAck runs. Each call replaces the previous value.
     */
    private LoginAck lastLogAck;

    public static ContextInfo getContext() {
        return INSTANCE;
    }

    public LoginAck getLastLogAck() {
        return lastLogAck;
    }

    public void setLastLogAck(LoginAck lastLogAck) {
        this.lastLogAck = lastLogAck;
    }
}
