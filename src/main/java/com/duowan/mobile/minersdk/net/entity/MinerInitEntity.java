/*
 * Loads the miner's summary from the main endpoint. It encrypts uid, platform 1 and channel into
 * the c parameter, and getSendData supplies no body. When code is 1, decodeReceiveData writes the
 * last-new-soft time, the last-new-goods time, the diamond count and the hammer count into static
 * fields of Const rather than into this object. Anything that reads those fields sees the values
 * from the latest successful load.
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

import org.json.JSONException;

/**
 * 挖矿系统信息获取 
 */
public class MinerInitEntity<Object> extends BaseEntity{

    public MinerInitEntity(Context context, IReceiverListener listener) {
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

        // A failed encryption leaves the URL without c and v.
        if(TextUtils.isEmpty(encodeData)){     
            url = "http://api.example/miner/main.do";
        } else {
            url = "http://api.example/miner/main.do?c=" + encodeData + "&v=" + Const.MMINER_URL_VERSION;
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
        // Unlike the list and detail entities, this class leaves result in place after decoding.
        if (result != null && result.has("code")) {
            try {
                int ret = result.getInt("code");
                if (1 == ret) {
                    // Each Const field changes only when its key is present and non-null, so an
                    // absent key keeps the value from an earlier load.
                    if(!result.isNull("lastNewSoftTime")){
                        Const.LAST_NEWSOFT_TIME = result.getLong("lastNewSoftTime");
                    }
                    if(!result.isNull("lastNewGoodsTime")){
                        Const.LAST_NEWGOODS_TIME = result.getLong("lastNewGoodsTime");
                    }
                    if(!result.isNull("diamondCount")){
                        // Keys are read in order. If diamondCount cannot be read as an int, the
                        // two times are already stored and hammerCount is skipped.
                        Const.MY_DIAMAND = result.getInt("diamondCount");
                    }
                    if(!result.isNull("hammerCount")){
                        Const.MY_HAMMER = result.getInt("hammerCount");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } 

        }
    }
}
