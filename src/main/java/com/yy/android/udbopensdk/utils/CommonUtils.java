/*
 * Offers two helpers: a network check through the system ConnectivityManager, and a copy of
 * TransferAccount entries into AccountData.
 */
package com.yy.android.udbopensdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.TransferAccount;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /** 当前是否有可用网络 */
    public static boolean isNetworkAvailable() {
        // OpenUdbSdk.INSTANCE must already hold a context. When there is no active network, info
        // is null and the result is false.
        ConnectivityManager manager = (ConnectivityManager) OpenUdbSdk.INSTANCE.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 把其他渠道传来的帐号转成 AccountData，凭证放在 accountInfo */
    public static List<AccountData> decryptAccount(List<TransferAccount> list) {
        // Only the name, yyUid and token are copied, so pwd and accessToken stay null and
        // isLoginDataOK returns false for each result.
        List<AccountData> result = new ArrayList<AccountData>();
        for (TransferAccount transfer : list) {
            AccountData account = new AccountData();
            account.accountName = transfer.account;
            account.yyUid = transfer.yyUid;
            account.setAccountInfo(transfer.token);
            result.add(account);
        }
        return result;
    }
}
