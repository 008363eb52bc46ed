/*
 * Fetches the detail of one owned goods item from user_goods_detail and copies its fields into a
 * ResultItem. init sends the goods id under the key "id", together with uid, platform and channel,
 * inside the encrypted, URL-encoded c parameter, and getSendData adds no body. decodeReceiveData
 * reads the goods object only when code is 1. getResult returns that item, or null if no such
 * reply has been decoded. Unlike the list entities, this one leaves the inherited result in place.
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

public class TradeInfoEntity extends BaseEntity {

	private int goodsId;
	private ResultItem resultItem;

	public TradeInfoEntity(Context context, int goodsId, IReceiverListener mReceiver) {
		super(context, mReceiver);
		this.goodsId = goodsId;
	}

	@Override
	protected void init() {
		StringBuffer param = new StringBuffer();
		/*
		 * 动态参数
		 */
		param.append("uid=" + UUIDManager.fetchUUID(mContext)).append("&")
				.append("platform=1").append("&")
				.append("channel=" + SDKConfig.RunSource).append("&")
				.append("id=" + goodsId);
		// Stays null if encryption throws, and then the URL below carries no query at all.
		String enData = null;
		try {
			enData = URLEncoder.encode(DES3.encryptThreeDESECB(param
					.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (TextUtils.isEmpty(enData)) {
			url = "http://api.example/miner/user_goods_detail.do";
		} else {
			url = "http://api.example/miner/user_goods_detail.do?c=" + enData + "&v="
					+ Const.MMINER_URL_VERSION;
		}
		this.getOrPost = 1;
	}

	@Override
	public String getSendData() {
		return null;
	}

	public class ResultItem {
		/**
		 * Never read from the reply, so it stays 0.
		 */
		public int tradeId;// 交易id
		public int goodsId;
		public int goodsType;
		public String goodsName;
		public String goodsDesc;
		public String goodsContext;
		public String goodsPrice;
		public String goodsPic;
		public int goodsState;
		public long buyTime;
		public long cardcodeEndTime;
	}

	@Override
	public void decodeReceiveData() {
		super.decodeReceiveData();
		if (result != null && result.has("code")) {
			try {
				int resultCode = result.getInt("code");
				// Any other code leaves resultItem untouched. A missing goods key makes
				// getJSONObject throw, and the catch below only prints the exception.
				if (1 == resultCode) {
					JSONObject one = result.getJSONObject("goods");
					if (one != null) {
						resultItem = new ResultItem();
						// Each key is copied only when it is present and not JSON null. Otherwise
						// ints and longs stay 0 and strings stay null, so a partly filled item is
						// still returned.
						if (!one.isNull("goodsId")) {
							resultItem.goodsId = one.getInt("goodsId");
						}
						if (!one.isNull("goodsName")) {
							resultItem.goodsName = one.getString("goodsName");
						}
						if (!one.isNull("goodsDesc")) {
							resultItem.goodsDesc = one.getString("goodsDesc");
						}
						if (!one.isNull("goodsPrice")) {
							resultItem.goodsPrice = one.getString("goodsPrice");
						}
						if (!one.isNull("goodsPic")) {
							resultItem.goodsPic = one.getString("goodsPic");
						}
						if (!one.isNull("goodsState")) {
							resultItem.goodsState = one.getInt("goodsState");
						}
						
						if (!one.isNull("goodsType")) {
							resultItem.goodsType = one.getInt("goodsType");
						}
						if (!one.isNull("goodsContext")) {
							resultItem.goodsContext = one.getString("goodsContext");
						}
						
						if (!one.isNull("buyTime")) {
							resultItem.buyTime = one.getLong("buyTime");
						}
						
						if (!one.isNull("cardcodeEndTime")) {
							resultItem.cardcodeEndTime = one.getLong("cardcodeEndTime");
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public ResultItem getResult() {
		return resultItem;
	}
}
