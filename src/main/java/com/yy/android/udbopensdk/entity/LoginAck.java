/*
 * Filled by UdbProtoParser.parseLoginAck in wire order; its nested objects appear only when the
 * reply carries them.
 */
package com.yy.android.udbopensdk.entity;

import com.yy.android.udbopensdk.callback.IUdbResult;

/**
 * 登录应答。resCode：0 成功，1 需要图片验证码，2 需要二次验证（dynamicStra 为验证方式），
 * 8 手机令牌错误，9 硬件令牌错误，10 图片验证码错误，11 密保答案错误，12 短信验证码错误，其他为失败。
 */
public class LoginAck implements IUdbResult {

    public int resCode;
    /** 服务器给出的结果说明 */
    public String resCodeInfo;
    /**
     * Null unless the reply has an accessToken; UdbLoginReq.toAccountData copies accessToken and
     * yyUid from here.
     */
    public LoginDataAck loginData;
    /** 1 图片，2 手机令牌，4 硬件令牌，8 短信，16 密保问题 */
    public int dynamicStra;
    /**
     * Null unless the reply carried picture bytes; in that case picId comes with them.
     */
    public NextNeedPicCode nextNeedPicCode;
    /** 下一步的提示，密保验证时为问题 */
    public String nextNeedContext;

    public String getResCodeInfo() {
        return resCodeInfo;
    }

    public static class LoginDataAck {
        public String accessToken;
        public String passport;
        public long yyUid;

        @Override
        public String toString() {
            return "passport=" + passport + ", yyUid=" + yyUid;
        }
    }

    public static class NextNeedPicCode {
        /** 图片数据 */
        public byte[] picCode;
        public String picId;
    }
}
