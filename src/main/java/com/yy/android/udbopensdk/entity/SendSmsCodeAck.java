/*
 * Filled by UdbProtoParser.parseSendSmsAck, which reads resCode and then resCodeInfo; resCodeInfo
 * is null when it is sent with length -1.
 */
package com.yy.android.udbopensdk.entity;

import com.yy.android.udbopensdk.callback.IUdbResult;

/**
 * 下发短信验证码的应答。
 */
public class SendSmsCodeAck implements IUdbResult {

    public int resCode;
    public String resCodeInfo;

    public String getResCodeInfo() {
        return resCodeInfo;
    }
}
