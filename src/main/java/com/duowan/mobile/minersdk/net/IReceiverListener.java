/*
 * Callback that AEntity.onReceive calls with the finished entity.
 */
package com.duowan.mobile.minersdk.net;

public interface IReceiverListener
{
    public void onReceive(AEntity entity);
}
