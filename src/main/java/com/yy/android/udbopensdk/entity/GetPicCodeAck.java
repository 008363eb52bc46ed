/*
 * Filled by UdbProtoParser.parseGetPicAck in the order strSeq, imgByte, strInternalId.
 */
package com.yy.android.udbopensdk.entity;

import com.yy.android.udbopensdk.callback.IUdbResult;

/**
 * 刷新图片验证码的应答：请求序号、图片数据和图片的 id。
 */
public class GetPicCodeAck implements IUdbResult {

    public String strSeq;
    public byte[] imgByte;
    public String strInternalId;
}
