package com.yy.android.udbopensdk.client;

import android.content.Context;

import com.yy.android.udbopensdk.callback.ITransferAccountBack;
import com.yy.android.udbopensdk.entity.TransferAccount;

import java.util.ArrayList;

/**
 * Stand-in for the SDK's client connection centre, which asks the vendor's other apps on the device for
 * their signed-in accounts: there are none here, so it always answers with an empty list.
 */
public class ClientCenter {

    public ClientCenter(Context context) {
    }

    public void getAccount(ITransferAccountBack back) {
        back.onSuc(new ArrayList<TransferAccount>());
    }
}
