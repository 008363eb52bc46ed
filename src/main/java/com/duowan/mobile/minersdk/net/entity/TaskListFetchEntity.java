/*
 * Requests a list of entries from the soft_list endpoint and turns the JSON reply into ResultItem
 * objects. init puts uid, platform and channel into one query string, encrypts it with DES3 and
 * URL-encodes it into the c parameter next to the v version, and getSendData supplies no body.
 * After the base class decodes the reply into result, decodeReceiveData walks the softs array when
 * code is 1 and then clears result. getResultList hands back the list it built.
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

public class TaskListFetchEntity extends BaseEntity{

	public TaskListFetchEntity(Context context, IReceiverListener mReceiver) {
		super(context, mReceiver);
	}

	@Override
	protected void init() {
		StringBuffer param = new StringBuffer();
		/*
		 * 动态参数
		 */
		param.append("uid=" + UUIDManager.fetchUUID(mContext)).append("&")
				.append("platform=1").append("&")
				.append("channel=" + SDKConfig.RunSource);
		// If encryption throws, enData stays null and the URL below carries no query at all.
		String enData = null;
		try {
			enData = URLEncoder.encode(DES3.encryptThreeDESECB(param
					.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(enData)) {
			url = "http://api.example/miner/soft_list.do";
		} else {
			url = "http://api.example/miner/soft_list.do?c=" + enData + "&v="
					+ Const.MMINER_URL_VERSION;
		}
		this.getOrPost = 1;
	}

	@Override
	public String getSendData() {
		return null;
	}

	/**
	 * Stays null until a reply with code 1 and a non-empty softs array is decoded. A key that is
	 * absent or JSON null in an entry leaves its field at the default, 0 for softId and null for
	 * the strings.
	 */
	private List<ResultItem> result2;
	public static class ResultItem {
		public int softId;
		public String softName;
		/**
		 * decodeReceiveData never fills softType, so it stays null.
		 */
		public String softType;
		public String softIcon;
		public String packageName;
		public String diamondReward;
		public String hammerReward;
	}
	
	@Override
	public void decodeReceiveData() {
		super.decodeReceiveData();
		if (result != null && result.has("code")) {
			try {
				if (1 == result.getInt("code")) {
					JSONArray ta = result.getJSONArray("softs");
					if (ta != null && ta.length() > 0) {
						result2 = new ArrayList<ResultItem>(); 
						for (int i = 0; i < ta.length(); i++) {
							JSONObject one = ta.getJSONObject(i);
							ResultItem temp = new ResultItem();
							if (!one.isNull("softName")) {
								temp.softName = one.getString("softName");
							}
							if (!one.isNull("softIcon")) {
								temp.softIcon = one.getString("softIcon");
							}
							if (!one.isNull("softId")) {
								temp.softId = one.getInt("softId");
							}
							
							if (!one.isNull("diamondReward")) {
								temp.diamondReward = one.getString("diamondReward");
							}
							if (!one.isNull("hammerReward")) {
								temp.hammerReward = one.getString("hammerReward");
							}
							
							if (!one.isNull("packageName")) {
								temp.packageName = one.getString("packageName");
							}
							result2.add(temp);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Runs on success and after a caught JSONException alike, so result is null after
				// any decode that reached the try block.
				if (result != null) {
					result = null;
				}
			}
		}
	}

	public List<ResultItem> getResultList() {
		return result2;
	}
}
