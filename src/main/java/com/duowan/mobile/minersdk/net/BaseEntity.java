/*
 * Entity base that adds a Context and sends no extra headers. It decodes the response by 3DES ECB
 * decryption of the body followed by JSON parsing into result.
 */
package com.duowan.mobile.minersdk.net;

import android.content.Context;
import android.util.Log;

import com.duowan.mobile.minersdk.util.encode.DES3;

import org.json.JSONObject;

public abstract class BaseEntity extends AEntity
{
    public Context        mContext;

    public JSONObject     result;

    public BaseEntity(Context context, IReceiverListener listener)
    {
        super(listener);
        mContext = context;
    }

    @Override
    protected void initHttpHeader()
    {

    }

    @Override
    public void decodeReceiveData()
    {
        // With no body, result stays null on a fresh entity.
        if (receiveData != null)
        {
            try
            {
                String data = DES3.decryptThreeDESECB(receiveData);
                result = new JSONObject(data);
            }
            catch (Exception e)
            {
                // On a decrypt or parse failure, result is left unchanged and the error is only
                // logged.
                Log.e("BaseEntity","decodeReceiveData error:" + receiveData  + e.getMessage());
            }
        }
    } 
}
