/*
 * Asks the buy endpoint to trade for one goods item and keeps the reply's code, trade id and card
 * code. init builds a uid, platform, channel and goodsId query and adds passport only when it is
 * non-empty. It then encrypts and URL-encodes the query into the c parameter. decodeReceiveData
 * fills a single ResultItem, which getResult returns, and leaves the inherited result in place.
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
 * 交易申请，返回结果码，成功时带交易id、cardcode
 * */
public class TradeEntity extends BaseEntity {
	private int goodsId;
	private String passport;
	private ResultItem resultItem;

	public TradeEntity(Context context, int goodsId, String passport, IReceiverListener mReceiver) {
		super(context, mReceiver);
		this.goodsId = goodsId;
		this.passport = passport;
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
				.append("goodsId=" + goodsId);
		// For goodsId 42 and an empty passport the plain query ends at "goodsId=42", while a
		// passport "p1" adds "&passport=p1" before encryption.
		if (!TextUtils.isEmpty(passport)) {
			param.append("&")
			.append("passport=" + passport);
		}
		String enData = null;
		try {
			enData = URLEncoder.encode(DES3.encryptThreeDESECB(param
					.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(enData)) {
			url = "http://api.example/miner/buy.do";
		} else {
			url = "http://api.example/miner/buy.do?c=" + enData + "&v="
					+ Const.MMINER_URL_VERSION;
		}
		this.getOrPost = 1;
	}

	@Override
	public String getSendData() {
		return null;
	}

	public class ResultItem {
		public int resultCode;
		public int tradeId;
		public String cardCode;
	}
	
	@Override
	public void decodeReceiveData() {
		super.decodeReceiveData();
		if (result != null && result.has("code")) {
			try {
				// Created for any reply that has a code, success or not, so callers must check
				// resultCode. A missing or null id leaves tradeId at 0, and a missing or null
				// cardcode leaves cardCode null.
				resultItem = new ResultItem();
				resultItem.resultCode = result.getInt("code");
				if (!result.isNull("id")) {
					resultItem.tradeId = result.getInt("id");
				}
				if (!result.isNull("cardcode")) {
					resultItem.cardCode = result.getString("cardcode");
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
