/*
 * Fetches the ad list. init puts uid, platform 1 and channel into a plain query string, encrypts
 * it with DES3 and URL-encodes it into the c parameter next to the version v; getSendData supplies
 * no body. decodeReceiveData fills adItems with one ResultItem per ad_list entry, but only when
 * code is 1, and then drops result. getResult returns that list, which stays null until a decode
 * succeeds with a non-empty ad_list.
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告列表
 */
public class AdsListFetchEntity extends BaseEntity{

    /** 返回匹配实体 **/  
    private List<ResultItem> adItems; 
    
    public AdsListFetchEntity(Context context, IReceiverListener listener) {
        super(context, listener);
    }

    @Override
    protected void init() {
        // The plain string looks like uid=abc&platform=1&channel=7. Only its encrypted,
        // URL-encoded form appears in the URL.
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

        // If encryption threw, encodeData stays null and the URL is sent with no query at all.
        if(TextUtils.isEmpty(encodeData)){     
            url = "http://api.example/miner/goods_ad.do";
        } else {
            url = "http://api.example/miner/goods_ad.do?c=" + encodeData + "&v=" + Const.MMINER_URL_VERSION;
        }
        Log.d("jdoe", "ads url="+url);
        getOrPost = 1;
    }

    @Override
    public String getSendData() {
        return null;
    }

    @Override
    public void decodeReceiveData() {
        super.decodeReceiveData();
        if (result != null && result.has("code")) {
            try {
                int ret = result.getInt("code");
                if (1 == ret) {
                    JSONArray arrays = result.getJSONArray("ad_list");
                    // 获取到广告列表
                    if (arrays != null && arrays.length() > 0) {
                        // The list is created before the loop, so a JSONException at entry i keeps
                        // entries 0 to i-1. An empty ad_list, or an absent one (getJSONArray
                        // throws, caught below), leaves adItems as it was.
                        adItems = new ArrayList<ResultItem>();

                        for (int i = 0; i < arrays.length(); i++) {
                            JSONObject item = arrays.getJSONObject(i);
                            ResultItem resultItem = new ResultItem();
                            // goodsId is an Integer here, so an entry without goodsId keeps null
                            // rather than 0.
                            if (!item.isNull("goodsId")) {
                                resultItem.goodsId = item.getInt("goodsId");
                            }
                            if (!item.isNull("imageUrl")) {
                                resultItem.adPic = item.getString("imageUrl");
                            }
                            adItems.add(resultItem);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }finally{
                // result is cleared only when it held a code key. From then on, adItems alone
                // carries the response.
                if(result != null){
                    result = null;
                }
            }
        }
    }
    
    public List<ResultItem> getResult() {
        return adItems;
    }
    
    public class ResultItem{
        /** 商品ID **/
        public Integer goodsId;

        /** 商品图片url **/
        public String adPic;
    }
    
}
