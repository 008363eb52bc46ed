/*
 * Fetches one task's software details for the softId passed to the constructor. init encrypts uid,
 * platform 1, channel and softId into the c parameter, and getSendData supplies no body. When code
 * is 1, decodeReceiveData copies the soft object into a DownInfoTable Item, renaming keys to the
 * Item's fields, then drops result. getResult returns that Item, or null if the response failed,
 * lacked soft or was never decoded.
 */
package com.duowan.mobile.minersdk.net.entity;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.mobile.minersdk.database.DownInfoTable.Item;
import com.duowan.mobile.minersdk.net.BaseEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.SDKConfig;
import com.duowan.mobile.minersdk.util.UUIDManager;
import com.duowan.mobile.minersdk.util.encode.DES3;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskInfoEntity extends BaseEntity{

    /** 返回匹配实体 **/  
    private Item softItem; 
    
    /**
     * -1 is only a field default. The constructor overwrites it with the caller's id.
     */
    private int softId = -1;
    
    public TaskInfoEntity(Context context, int softId, IReceiverListener listener) {
        super(context, listener);
        this.softId = softId;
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
        // With softId 15, the plain string ends in &softId=15.
        u.append("softId=" + softId);

        String encodeData = null;
        try {
            encodeData = URLEncoder.encode(DES3.encryptThreeDESECB(u.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed encryption sends the detail URL without c, so no softId reaches the request.
        if(TextUtils.isEmpty(encodeData)){     
            url = "http://api.example/miner/soft_detail.do";
        } else {
            url = "http://api.example/miner/soft_detail.do?c=" + encodeData + "&v=" + Const.MMINER_URL_VERSION;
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
                    // getJSONObject throws when soft is missing. The catch below leaves softItem
                    // unset.
                    JSONObject softJson = result.getJSONObject("soft");
                    // 获取到任务详情
                    if (softJson != null) {
                        // Key names differ from field names: softRewardHow goes to taskdesc,
                        // softDesc to appinfo, softName to name, softId to taskid, softUrl to
                        // downurl and softIcon to imgurl. Missing or null keys keep the Item's
                        // defaults.
                        softItem = new Item();
                        if (!softJson.isNull("softRewardHow")) {
                            softItem.taskdesc = softJson.getString("softRewardHow");
                        }
                        if (!softJson.isNull("softDesc")) {
                            softItem.appinfo = softJson.getString("softDesc");
                        }
                        if (!softJson.isNull("softName")) {
                            softItem.name = softJson.getString("softName");
                        }
                        if (!softJson.isNull("softId")) {
                            softItem.taskid = softJson.getInt("softId");
                        }
                        if (!softJson.isNull("softUrl")) {
                            softItem.downurl = softJson.getString("softUrl");
                        }
                        if (!softJson.isNull("softIcon")) {
                            softItem.imgurl = softJson.getString("softIcon");
                        }
                        if (!softJson.isNull("state")) {
                            softItem.state = softJson.getInt("state");
                        }
                        if (!softJson.isNull("diamondReward")) {
                            // The reward counts map diamondReward to diamond and hammerReward to
                            // hammer, both read as ints.
                            softItem.diamond = softJson.getInt("diamondReward");
                        }
                        if (!softJson.isNull("hammerReward")) {
                            softItem.hammer = softJson.getInt("hammerReward");
                        }
                        if (!softJson.isNull("softSize")) {
                            // softSize is read as a long. Every other numeric key here is read as
                            // an int.
                            softItem.size = softJson.getLong("softSize");
                        }
                        if (!softJson.isNull("softType")) {
                            softItem.type = softJson.getInt("softType");
                        }
                        if (!softJson.isNull("packageName")) {
                            softItem.packageName = softJson.getString("packageName");
                        }
                    }
                }
            } catch (JSONException e) {
                // A failure partway leaves softItem half filled: keys before the bad one are set,
                // and later ones stay at defaults.
                e.printStackTrace();
            }finally{
                // result is cleared after any decode that found a code key, whether parsing
                // succeeded or not.
                if(result != null){
                    result = null;
                }
            }
        }
    }
    
    public Item getResult() {
        return softItem;
    }
    
}
