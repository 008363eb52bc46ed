/*
 * Receives either a list of AccountData on success or an integer result code on failure.
 */
package com.yy.android.udbopensdk.callback;

import com.yy.android.udbopensdk.entity.AccountData;

import java.util.List;

/**
 * 其他渠道登录态列表的回调。
 */
public interface IAccountBackListener {

    void onSuc(List<AccountData> dataList);

    void onFail(int resCode);
}
