package com.yy.android.udbopensdk.callback;

/**
 * UDB 服务器应答（LoginAck、GetPicCodeAck、SendSmsCodeAck）的公共类型。
 */
public interface IUdbResult {
}
