/*
 * Receives either a list of TransferAccount on success or an integer result code on failure.
 */
package com.yy.android.udbopensdk.callback;

import com.yy.android.udbopensdk.entity.TransferAccount;

import java.util.List;

/**
 * 客户端连接中心返回其他渠道帐号的回调。
 */
public interface ITransferAccountBack {

    void onSuc(List<TransferAccount> dataList);

    void onFail(int resCode);
}
