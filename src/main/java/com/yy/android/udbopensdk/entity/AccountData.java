/*
 * Holds one account as built by UdbLoginReq.toAccountData, CommonUtils.decryptAccount or
 * DbUtils.query. The public fields and the private pwd, accessToken and accountInfo map one-to-one
 * onto the columns DbUtils writes and reads.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

/**
 * 一个登录帐号：帐号名、静态密码或 accessToken、yyUid，以及最后登录的方式和时间。
 */
public class AccountData {

    public String accountName;
    /** 最后登录方式：0 静态密码，1 accessToken */
    public int last_loginType;
    public long last_loginTime;
    public long yyUid;

    private String pwd;
    private String accessToken;
    /** 其他渠道帐号的登录凭证 */
    private String accountInfo;

    public String getAccount() {
        return accountName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }

    public long getYyUid() {
        return yyUid;
    }

    public int getLastLoginType() {
        return last_loginType;
    }

    public long getLastLoginTime() {
        return last_loginTime;
    }

    /** 有帐号名，并且有密码或 accessToken */
    public boolean isLoginDataOK() {
        // TextUtils.isEmpty treats null and "" alike, so an account with only accountInfo set
        // fails this check.
        return !TextUtils.isEmpty(accountName) && (!TextUtils.isEmpty(pwd) || !TextUtils.isEmpty(accessToken));
    }

    public boolean isStaticLogin() {
        // last_loginType defaults to 0, so a freshly created object counts as a static login.
        return last_loginType == 0;
    }
}
