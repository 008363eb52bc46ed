/*
 * Claims the reward for a task identified by softId, with an optional account. init encrypts uid,
 * platform 1, channel, softId and the account into the c parameter, and getSendData supplies no
 * body. decodeReceiveData logs the response and copies its code into awardCode. getResult returns
 * that code, which is 0 until a response with a readable code arrives.
 */
package com.duowan.mobile.minersdk.net.entity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.mobile.minersdk.net.BaseEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.SDKConfig;
import com.duowan.mobile.minersdk.util.UUIDManager;
import com.duowan.mobile.minersdk.util.encode.DES3;

import java.net.URLEncoder;

import org.json.JSONException;

/**
 * 领取任务奖励
 */
public class TaskAwardEntity extends BaseEntity {
    private Integer softId;
    
    private String account;
    
    
    private int awardCode = 0;
    
    /**
     * The int softId is boxed into an Integer field. It prints as its plain number in the query.
     */
    public TaskAwardEntity(Context context, int softId, String account, IReceiverListener listener) {
        super(context, listener);
        this.softId = softId;
        this.account = account;
    }
    
    @Override
    protected void init() {
        StringBuffer u = new StringBuffer();
        u.append("uid=" + UUIDManager.fetchUUID(mContext));
        u.append("&");
        u.append("platform=" + 1);
        u.append("&");
        u.append("channel=" + SDKConfig.RunSource);
        u.append("&");
        u.append("softId=" + softId);
        // account is URL-encoded before encryption, so a&b becomes a%26b and a space becomes +.
        // This keeps it from reading as an extra pair in the plain string. A null or empty account
        // drops the pair.
        if(!TextUtils.isEmpty(account)){
            u.append("&");
            u.append("account=" + URLEncoder.encode(account));
        }
        
        String encodeData = null;
        try {
            encodeData = URLEncoder.encode(DES3.encryptThreeDESECB(u.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If encryption failed, the URL has no query, so neither softId nor account is sent.
        if(TextUtils.isEmpty(encodeData)){     
            url = "http://api.example/miner/installSoft.do";
        } else {
            url = "http://api.example/miner/installSoft.do?c=" + encodeData + "&v=" + Const.MMINER_URL_VERSION;
        }
        getOrPost = 1;
    }

    @Override
    public String getSendData() {
        return null;
    }

    @Override
    public void decodeReceiveData() {
        super.decodeReceiveData();
        // The response is logged in full before its code is read.
        if (result != null) {
            Log.d("jdoe", "result" + result);
            if (result.has("code")) {
                try {
                    // awardCode takes whatever code the response carries. Without a response,
                    // without code, or with a non-int code, it keeps its previous value, initially
                    // 0.
                    awardCode = result.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    
    /**
     * This returns the raw code, and callers decide which values mean success.
     */
    public int getResult() {
        return awardCode;
    }
    

}
