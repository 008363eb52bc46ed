/*
 * Runs one of two signed requests off the main thread and delivers the parsed
 * SignatureEntityRespone to a callback. The constructor's type picks the request: 0 runs
 * checkSignNatue, 1 runs Signatures, and any other value returns null without a request.
 * onPostExecute then passes the result, which may be null, to the callback on the main thread.
 */
package com.duowan.gamebox.app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.duowan.gamebox.app.callbacks.IAsyncCallback;
import com.duowan.gamebox.app.model.SignatureEntityRespone;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SignatureAsyncTask extends AsyncTask<Void, Void, SignatureEntityRespone> {

	/** The mContext. */
	Context mContext;
	/**
	 * The callback.
	 */
	IAsyncCallback callback;

	int type = -1;

	public SignatureAsyncTask(int type, IAsyncCallback callback,Context context) {
		this.type = type;
		this.mContext = context;
		this.callback = callback;
	}

	@Override
	protected SignatureEntityRespone doInBackground(Void... params) {
		if (type == 0) {
			return checkSignNatue();
		}
		if (type == 1) {
			return Signatures();
		}
		return null;
	}

	@Override
	protected void onPostExecute(SignatureEntityRespone response) {
		callback.execute(response);
	}

	/**
	 * Requests the check-flag endpoint. A null reply, or any exception during the request or the
	 * parse, returns null.
	 */
	public SignatureEntityRespone checkSignNatue() {
		try {
			String recodeDataStr = GameBoxRestClient.signature("http://api.example/check/check_flag_mobile", mContext);
			Log.i("SIGN checkSignNatue", recodeDataStr);
			Gson gson = new Gson();
			Type streamUrlType = new TypeToken<SignatureEntityRespone>() {}.getType();
			if (null != recodeDataStr) {
				return gson.fromJson(recodeDataStr, streamUrlType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Follows the same flow as checkSignNatue against the check-in endpoint, and also logs the
	 * exception message on failure.
	 */
	public SignatureEntityRespone Signatures() {
		try {
			String recodeDataStr = GameBoxRestClient.signature("http://api.example/check/check_in_mobile", mContext);
			Log.i("SIGN REturn", recodeDataStr);
			Gson gson = new Gson();
			Type streamUrlType = new TypeToken<SignatureEntityRespone>() {}.getType();
			if (null != recodeDataStr) {
				return gson.fromJson(recodeDataStr, streamUrlType);
			}
		} catch (Exception e) {
			Log.i("SIGN REturn error", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
		return null;
	}

}
