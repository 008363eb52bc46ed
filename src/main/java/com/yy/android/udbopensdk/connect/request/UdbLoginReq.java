/*
 * Collects login fields through setters, encodes them for URI_LOGIN and turns the decoded reply
 * into a LoginAck. The ISocketParams methods form a chain: getReqByteData produces the bytes sent,
 * then parseResultAck, parseResultData and transResultData take the reply bytes to a result
 * object. toAccountData merges the request and that result into an AccountData.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.DynamicToken;
import com.yy.android.udbopensdk.entity.LoginAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.parser.UdbProtoParser.TransMsgAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser.UdbProto;

/**
 * 登录请求（静态密码、accessToken 或 ticket，可带图片验证码或二次验证），应答为 LoginAck。
 */
public class UdbLoginReq implements ISocketParams {

    private String user;
    /** 0 静态密码，1 accessToken/ticket */
    private short stt;
    private String staticToken;
    private byte[] staticTicket;
    /** 0 首次登录，1 二次验证 */
    private short loginType;
    private short dynamicStra;
    private DynamicToken dynamicToken;
    private String[] jumpAppids;
    private String[] jumpSession;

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

    public void setStaticTicket(byte[] staticTicket) {
        this.staticTicket = staticTicket;
    }

    public void setLoginType(short loginType) {
        this.loginType = loginType;
    }

    public void setDynamicStra(short dynamicStra) {
        this.dynamicStra = dynamicStra;
    }

    public short getDynamicStra() {
        return dynamicStra;
    }

    public void setDynamicToken(DynamicToken dynamicToken) {
        this.dynamicToken = dynamicToken;
    }

    public void setJumpAppids(String[] jumpAppids) {
        this.jumpAppids = jumpAppids;
    }

    public void setJumpSession(String[] jumpSession) {
        this.jumpSession = jumpSession;
    }

    /**
     * 本次登录的帐号：请求中的帐号名和密码（或 accessToken），成功时换成应答的 accessToken 和 yyUid。
     */
    public AccountData toAccountData(IUdbResult result, long time) {
        AccountData account = new AccountData();
        account.accountName = user;
        account.last_loginType = stt;
        account.last_loginTime = time;
        // stt decides where staticToken goes: with stt 0 it is kept as the password, otherwise as
        // the access token. This matches AccountData.isStaticLogin, which tests last_loginType ==
        // 0.
        if (stt == 0) {
            account.setPwd(staticToken);
        } else {
            account.setAccessToken(staticToken);
        }
        // A null result, a result that is not a LoginAck, or a reply without loginData leaves the
        // request's values in place. Otherwise the server's accessToken replaces the one set
        // above, so after a password login succeeds the account holds both the password and the
        // token.
        if (result instanceof LoginAck && ((LoginAck) result).loginData != null) {
            account.setAccessToken(((LoginAck) result).loginData.accessToken);
            account.yyUid = ((LoginAck) result).loginData.yyUid;
        }
        return account;
    }

    @Override
    public byte[] getReqByteData() {
        // Missing verification parts are replaced by empty objects, so their fields reach the
        // encoder as null and are written as length -1 rather than failing on a null dereference.
        DynamicToken token = dynamicToken == null ? new DynamicToken() : dynamicToken;
        DynamicToken.LoginPicCode picCode = token.loginPicCode == null ? new DynamicToken.LoginPicCode() : token.loginPicCode;
        DynamicToken.LoginSecq secq = token.loginSecq == null ? new DynamicToken.LoginSecq() : token.loginSecq;
        // The order of these 13 fields is the wire layout. Shorts take 2 bytes, the strings and
        // the ticket are an int length plus bytes, and the two arrays are an int count plus
        // strings.
        return UdbProtoParser.encode(UdbProtoParser.URI_LOGIN, user, stt, staticToken, staticTicket, loginType,
                dynamicStra, token.tokenContext, picCode.picId, picCode.valiCode, secq.question, secq.answer,
                jumpAppids, jumpSession);
    }

    @Override
    public TransMsgAck parseResultAck(byte[] data) {
        return UdbProtoParser.parseAck(data);
    }

    @Override
    public UdbProto parseResultData(TransMsgAck ack) {
        return UdbProtoParser.parseData(ack, UdbProtoParser.URI_LOGIN);
    }

    @Override
    public IUdbResult transResultData(UdbProto proto) {
        return UdbProtoParser.parseLoginAck(proto);
    }
}
