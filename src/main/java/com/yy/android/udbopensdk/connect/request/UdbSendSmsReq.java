/*
 * Encodes the SMS-code request for URI_SEND_SMS as user, stt and staticToken, then decodes the
 * reply into a SendSmsCodeAck through the same parseResultAck, parseResultData, transResultData
 * chain as the other requests. stt is a short, so it is written as 2 bytes between the two
 * length-prefixed UTF-8 strings; a null user or token is written as length -1.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.parser.UdbProtoParser.TransMsgAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser.UdbProto;

/**
 * 请求给帐号绑定的手机下发短信验证码，应答为 SendSmsCodeAck。
 */
public class UdbSendSmsReq implements ISocketParams {

    private String user;
    private short stt;
    private String staticToken;

    public void setUser(String user) {
        this.user = user;
    }

    public void setStt(short stt) {
        this.stt = stt;
    }

    public short getStt() {
        return stt;
    }

    public void setStaticToken(String staticToken) {
        this.staticToken = staticToken;
    }

    @Override
    public byte[] getReqByteData() {
        return UdbProtoParser.encode(UdbProtoParser.URI_SEND_SMS, user, stt, staticToken);
    }

    @Override
    public TransMsgAck parseResultAck(byte[] data) {
        return UdbProtoParser.parseAck(data);
    }

    @Override
    public UdbProto parseResultData(TransMsgAck ack) {
        return UdbProtoParser.parseData(ack, UdbProtoParser.URI_SEND_SMS);
    }

    @Override
    public IUdbResult transResultData(UdbProto proto) {
        return UdbProtoParser.parseSendSmsAck(proto);
    }
}
