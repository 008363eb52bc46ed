/*
 * Builds one exchange-OTP request. Callers fill the fields through the setters, then
 * getReqByteData encodes them. The reply is unpacked as a chain: parseResultAck's header feeds
 * parseResultData, whose message feeds transResultData. Each step delegates to UdbProtoParser,
 * keyed by URI_EXCHANGE_OTP.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.parser.UdbProtoParser.TransMsgAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser.UdbProto;

/**
 * 用 accessToken 为跳转的应用换取一次性登录凭证，应答与登录应答同形（LoginAck）。
 */
public class ExchangeOtpcodeReq implements ISocketParams {

    private String accessToken;
    private String context;
    private long uYyuid;
    private String[] jumpAppids;
    private String[] jumpSession;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setuYyuid(long uYyuid) {
        this.uYyuid = uYyuid;
    }

    public void setJumpAppids(String[] jumpAppids) {
        this.jumpAppids = jumpAppids;
    }

    public void setJumpSession(String[] jumpSession) {
        this.jumpSession = jumpSession;
    }

    @Override
    public byte[] getReqByteData() {
        // Fields are read at call time, so every setter must run first. A field never set is
        // encoded as null or 0.
        return UdbProtoParser.encode(UdbProtoParser.URI_EXCHANGE_OTP, accessToken, context, uYyuid, jumpAppids, jumpSession);
    }

    @Override
    public TransMsgAck parseResultAck(byte[] data) {
        return UdbProtoParser.parseAck(data);
    }

    @Override
    public UdbProto parseResultData(TransMsgAck ack) {
        // Passing the request's URI lets the parser return null for a reply that belongs to
        // another request.
        return UdbProtoParser.parseData(ack, UdbProtoParser.URI_EXCHANGE_OTP);
    }

    @Override
    public IUdbResult transResultData(UdbProto proto) {
        // The reply is decoded as a LoginAck, the same form as a login reply.
        return UdbProtoParser.parseLoginAck(proto);
    }
}
