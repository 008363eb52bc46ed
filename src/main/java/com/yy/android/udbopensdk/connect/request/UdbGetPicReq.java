/*
 * Builds the picture-code request and decodes its reply through UdbProtoParser. The four public
 * fields are encoded after URI_GET_PIC in declaration order. strSeq and strExtraData go out as
 * length-prefixed UTF-8, uPicCodeType as a 4-byte int and uYyuid as an 8-byte long. The reply
 * passes through parseResultAck, parseResultData and transResultData in that order.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.parser.UdbProtoParser.TransMsgAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser.UdbProto;

/**
 * 请求一张新的图片验证码，应答为 GetPicCodeAck（strSeq 原样带回）。
 */
public class UdbGetPicReq implements ISocketParams {

    public String strSeq;
    public int uPicCodeType;
    public long uYyuid;
    public String strExtraData;

    @Override
    public byte[] getReqByteData() {
        return UdbProtoParser.encode(UdbProtoParser.URI_GET_PIC, strSeq, uPicCodeType, uYyuid, strExtraData);
    }

    @Override
    public TransMsgAck parseResultAck(byte[] data) {
        return UdbProtoParser.parseAck(data);
    }

    @Override
    public UdbProto parseResultData(TransMsgAck ack) {
        return UdbProtoParser.parseData(ack, UdbProtoParser.URI_GET_PIC);
    }

    @Override
    public IUdbResult transResultData(UdbProto proto) {
        return UdbProtoParser.parseGetPicAck(proto);
    }
}
