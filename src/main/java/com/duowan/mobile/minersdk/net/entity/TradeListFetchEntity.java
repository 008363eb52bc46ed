/*
 * Fetches the user's list of exchanged goods from user_goods_list and turns each entry into a
 * ResultItem. init encrypts uid, platform and channel into the c parameter with the v version, and
 * getSendData adds no body. decodeReceiveData reads goods_list only when code is 1 and clears the
 * inherited result in its finally block. getResult returns the list.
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
 * 获取我的兑换列表接口
 * */
public class TradeListFetchEntity extends BaseEntity {

	public TradeListFetchEntity(Context context, IReceiverListener mReceiver) {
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
		String enData = null;
		try {
			enData = URLEncoder.encode(DES3.encryptThreeDESECB(param
					.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(enData)) {
			url = "http://api.example/miner/user_goods_list.do";
		} else {
			url = "http://api.example/miner/user_goods_list.do?c=" + enData + "&v="
					+ Const.MMINER_URL_VERSION;
		}
		this.getOrPost = 1;
	}

	@Override
	public String getSendData() {
		return null;
	}

	public class ResultItem {
		public int tradeId;// 交易id
		public int goodsId;
		public int goodsType;
		public String goodsName;
		public String goodsPrice;
		public String goodsPic;
	}

	/**
	 * Null until a reply with code 1 and a non-empty goods_list is decoded. An empty array leaves
	 * it null rather than an empty list, so callers must handle null.
	 */
	private List<ResultItem> resultItems;

	@Override
	public void decodeReceiveData() {
		super.decodeReceiveData();
		if (result != null && result.has("code")) {
			try {
				if (1 == result.getInt("code")) {
					JSONArray ta = result.getJSONArray("goods_list");
					// The list is assigned before the loop, so if an entry throws partway through,
					// the items added before it stay in resultItems. With two readable entries, it
					// holds two items in array order.
					if (ta != null && ta.length() > 0) {
						resultItems = new ArrayList<ResultItem>();
						for (int i = 0; i < ta.length(); i++) {
							JSONObject one = ta.getJSONObject(i);
							
							ResultItem item = new ResultItem();//new ResultItem 相当于 new TradeListFetchEntity.ResultItem();
							if (!one.isNull("goodsId")) {
								item.goodsId = one.getInt("goodsId");
							}
							if (!one.isNull("goodsType")) {
								item.goodsType = one.getInt("goodsType");
							}
							if (!one.isNull("goodsName")) {
								item.goodsName = one.getString("goodsName");
							}
							if (!one.isNull("goodsPrice")) {
								item.goodsPrice = one.getString("goodsPrice");
							}
							if (!one.isNull("goodsPic")) {
								item.goodsPic = one.getString("goodsPic");
							}
							
							// 交易id
							if (!one.isNull("id")) {
								// The trade id comes from the entry's id key, not from a tradeId
								// key.
								item.tradeId = one.getInt("id");
							}
							
							resultItems.add(item);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Clears result whether parsing succeeded or threw.
				if (result != null) {
					result = null;
				}
			}
		}
	}

	public List<ResultItem> getResult() {
		return resultItems;
	}

}
