package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.parser.UdbProtoParser.TransMsgAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser.UdbProto;

/**
 * 一个 UDB 请求：编码请求报文，并按步骤解开应答。
 */
public interface ISocketParams {

    byte[] getReqByteData();

    /** 应答头；data 为 null 或不完整时返回 null */
    TransMsgAck parseResultAck(byte[] data);

    /** 应答报文；不是本请求的应答时返回 null */
    UdbProto parseResultData(TransMsgAck ack);

    /** 应答对象；解析失败时返回 null */
    IUdbResult transResultData(UdbProto proto);
}
