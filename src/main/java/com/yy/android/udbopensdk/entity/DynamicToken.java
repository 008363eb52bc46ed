/*
 * UdbLoginReq.getReqByteData reads these fields; a null object or null nested object is sent as if
 * every field inside it were null.
 */
package com.yy.android.udbopensdk.entity;

/**
 * 二次验证提交的内容：令牌/短信验证码、图片验证码或密保问题的答案。
 */
public class DynamicToken {

    public String tokenContext;
    public LoginPicCode loginPicCode;
    public LoginSecq loginSecq;

    public static class LoginPicCode {
        public String picId;
        public String valiCode;
    }

    public static class LoginSecq {
        public String question;
        public String answer;
    }
}
