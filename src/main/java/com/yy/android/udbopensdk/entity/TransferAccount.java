/*
 * CommonUtils.decryptAccount copies these fields into AccountData, with token going to
 * accountInfo.
 */
package com.yy.android.udbopensdk.entity;

/**
 * 其他渠道（同一设备上的其他应用）登录过的帐号。
 */
public class TransferAccount {

    public String account;
    public long yyUid;
    public String token;
}
