/*
 * Lets subclasses implement only onResult and onFail(String), with the other entry points
 * funnelling into those two.
 */
package com.yy.android.udbopensdk.callback;

import com.yy.android.udbopensdk.parser.UdbProtoParser.TransMsgAck;

/**
 * 一次 Socket 请求的回调。SocketThread 调用 onSuc/onError/onFail(Result)，
 * 它们都转给子类实现的 onResult/onFail。
 */
public abstract class ISocketCallBack {

    /**
     * @param obj 登录请求时为本次登录的帐号（AccountData），其他请求为 null
     */
    public abstract void onResult(IUdbResult result, Object obj);

    public abstract void onFail(String msg);

    public void onSuc(long time, IUdbResult result) {
        // The time argument is dropped here. A subclass that needs it must override this method.
        onResult(result, null);
    }

    public void onError() {
        onFail("Parse Error");
    }

    public void onError(String msg) {
        onFail(msg);
    }

    public void onFail(TransMsgAck.Result result) {
        // String.valueOf turns a null Result into the text "null".
        onFail(String.valueOf(result));
    }
}
