/*
 * Fetches the shop's goods list. init encrypts uid, platform 1 and channel into the c parameter
 * next to version v, and getSendData supplies no body. When code is 1 and goods_list has entries,
 * decodeReceiveData turns each entry into a ResultItem in goodsItems, then drops result. getResult
 * returns that list, which is null until such a decode.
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城列表
 */
public class GoodsListFetchEntity extends BaseEntity{

    /** 返回匹配实体 **/  
    private List<ResultItem> goodsItems; 
    
    public GoodsListFetchEntity(Context context, IReceiverListener listener) {
        super(context, listener);
    }

    @Override
    protected void init() {
        // The plain string is uid=abc&platform=1&channel=7 in form. It has no per-request key
        // beyond these three.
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

        // If encryption throws, the list URL goes out with no query string.
        if(TextUtils.isEmpty(encodeData)){     
            url = "http://api.example/miner/goods_list.do";
        } else {
            url = "http://api.example/miner/goods_list.do?c=" + encodeData + "&v=" + Const.MMINER_URL_VERSION;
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
                    // getJSONArray throws when goods_list is absent. The exception is caught below
                    // and goodsItems keeps its earlier value.
                    JSONArray arrays = result.getJSONArray("goods_list");
                    // 获取到商品列表
                    if (arrays != null && arrays.length() > 0) {
                        // The list exists before the loop, so a bad entry at index i leaves the
                        // earlier i entries in it. An empty array leaves goodsItems unchanged.
                        goodsItems = new ArrayList<ResultItem>();

                        for (int i = 0; i < arrays.length(); i++) {
                            JSONObject item = arrays.getJSONObject(i);
                            // goodsId and goodsType are ints, so a missing key reads as 0 here,
                            // where the ad list keeps null.
                            ResultItem resultItem = new ResultItem();
                            if (!item.isNull("goodsId")) {
                                resultItem.goodsId = item.getInt("goodsId");
                            }
                            if (!item.isNull("goodsType")) {
                                resultItem.goodsType = item.getInt("goodsType");
                            }
                            if (!item.isNull("goodsName")) {
                                resultItem.goodsName = item.getString("goodsName");
                            }
                            if (!item.isNull("goodsPrice")) {
                                // The price stays as text. A numeric 12.5 in the JSON becomes the
                                // string 12.5.
                                resultItem.goodsPrice = item.getString("goodsPrice");
                            }
                            if (!item.isNull("goodsPic")) {
                                resultItem.goodsPic = item.getString("goodsPic");
                            }
                            goodsItems.add(resultItem);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }finally{
                // This clears result after every decode that saw a code key, including failed
                // ones.
                if(result != null){
                    result = null;
                }
            }
        }
    }
    
    public List<ResultItem> getResult() {
        return goodsItems;
    }
    
    public class ResultItem{
        /** 商品ID **/
        public int goodsId;

        /** 商品名称 **/
        public String goodsName;

        /** 商品价格 **/
        public String goodsPrice;

        /** 商品图片url **/
        public String goodsPic;

        /** 商品类别 **/
        public int goodsType;
    }
    
}
