/*
 * Sends the dig request. init encrypts uid, platform 1 and channel into the c parameter of the dig
 * URL, and getSendData supplies no body. decodeReceiveData only runs the base decode. getResult
 * hands back result as JSON text, which works because this class never clears result. It returns
 * null when result is null.
 */
package com.duowan.mobile.minersdk.net.entity;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.mobile.minersdk.net.BaseEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.SDKConfig;
import com.duowan.mobile.minersdk.util.UUIDManager;
import com.duowan.mobile.minersdk.util.encode.DES3;

import java.net.URLEncoder;

public class MiningEntity extends BaseEntity{

    private int miningState = -1; 
    
    public MiningEntity(Context context, IReceiverListener listener) {
        super(context, listener);
    }

    @Override
    protected void init() {
        StringBuffer u = new StringBuffer();
        u.append("uid=" + UUIDManager.fetchUUID(mContext));
        u.append("&");
        u.append("platform=" + 1);
        u.append("&");
        u.append("channel=" + SDKConfig.RunSource);
        String encodeData = null;
        try {
            encodeData = URLEncoder.encode(DES3.encryptThreeDESECB(u.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If encryption throws, the dig URL is used with no query.
        if(TextUtils.isEmpty(encodeData)){     
            url = "http://api.example/miner/dig.do";
        } else {
            url = "http://api.example/miner/dig.do?c=" + encodeData + "&v=" + Const.MMINER_URL_VERSION;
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
    }
    
    /**
     * This returns the whole response object as a string; callers parse any fields from it
     * themselves.
     */
    public String getResult() {
        return result == null ? null : result.toString();
    }
}
