/*
 * Fetches one product's details for the goodsId passed to the constructor. init appends goodsId
 * after uid, platform 1 and channel, then encrypts and URL-encodes the string into the c parameter
 * beside version v; getSendData supplies no body. When code is 1, decodeReceiveData copies the
 * goods object's fields into a new ResultItem and then drops result. getResult returns that item,
 * or null if the response failed, lacked goods or was never decoded.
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
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsInfoEntity extends BaseEntity{

    /** 返回匹配实体 **/  
    private ResultItem goodsItem; 
    
    private int goodsId;
    
    public GoodsInfoEntity(Context context, int goodsId, IReceiverListener listener) {
        super(context, listener);
        this.goodsId = goodsId;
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
        // With goodsId 42, the plain string ends in &goodsId=42 before encryption.
        u.append("goodsId=" + goodsId);
        
        String encodeData = null;
        try {
            encodeData = URLEncoder.encode(DES3.encryptThreeDESECB(u.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed encryption leaves encodeData null, and the URL then carries no query, so the
        // goods id is not sent.
        if(TextUtils.isEmpty(encodeData)){     
            url = "http://api.example/miner/goods_detail.do";
        } else {
            url = "http://api.example/miner/goods_detail.do?c=" + encodeData + "&v=" + Const.MMINER_URL_VERSION;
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

        if (result != null && result.has("code")) {
            try {
                int ret = result.getInt("code");
                if (1 == ret) {
                    // getJSONObject throws when goods is missing or is not an object. The catch
                    // below then leaves goodsItem unset.
                    JSONObject goodsJson = result.getJSONObject("goods");
                    // 获取到商品详情
                    if (goodsJson != null) {
                        // A fresh item replaces any earlier one. Missing or null keys keep the
                        // defaults: 0 for goodsId, goodsState and goodsType, and null for the
                        // strings.
                        goodsItem = new ResultItem();
                        if (!goodsJson.isNull("goodsId")) {
                            goodsItem.goodsId = goodsJson.getInt("goodsId");
                        }
                        if (!goodsJson.isNull("goodsName")) {
                            goodsItem.goodsName = goodsJson.getString("goodsName");
                        }
                        if (!goodsJson.isNull("goodsDesc")) {
                            goodsItem.goodsDesc = goodsJson.getString("goodsDesc");
                        }
                        if (!goodsJson.isNull("goodsPrice")) {
                            // The price is read with getString, so a JSON number 9.9 is stored as
                            // the text 9.9 and is never parsed into a number.
                            goodsItem.goodsPrice = goodsJson.getString("goodsPrice");
                        }
                        if (!goodsJson.isNull("goodsPic")) {
                            goodsItem.goodsPic = goodsJson.getString("goodsPic");
                        }
                        if (!goodsJson.isNull("goodsState")) {
                            goodsItem.goodsState = goodsJson.getInt("goodsState");
                        }
                        if (!goodsJson.isNull("goodsType")) {
                            goodsItem.goodsType = goodsJson.getInt("goodsType");
                        }
                    }
                }
            } catch (JSONException e) {
                // A failure partway through leaves goodsItem half filled: keys read before the bad
                // one are set, and the rest keep their defaults.
                e.printStackTrace();
            }finally{
                // This runs whether or not parsing failed, as long as result had a code key.
                if(result != null){
                    result = null;
                }
            }
        }
    }
    
    public ResultItem getResult() {
        return goodsItem;
    }
    
    public class ResultItem{
        /** 商品ID **/
        public int goodsId;

        /** 商品名称 **/
        public String goodsName;

        /** 商品描述 **/
        public String goodsDesc;

        /** 商品价格 **/
        public String goodsPrice;

        /** 商品图片url **/
        public String goodsPic;

        /** 商品状态 **/
        public int goodsState;

        /** 商品类别 **/
        public int goodsType;
    }
    
}
