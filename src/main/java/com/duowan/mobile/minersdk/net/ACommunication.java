/*
 * Runs one request for an entity in a fixed order: init, then initHttpHeader, then the subclass
 * send. An IOException from these steps goes to catchException.
 */
package com.duowan.mobile.minersdk.net;

import java.io.IOException;

public abstract class ACommunication
{
    protected AEntity entity;

    public ACommunication(AEntity entity)
    {
        this.entity = entity;
    }

    protected abstract void send();
    
    protected abstract void catchException(IOException e);

    public final void sendEntity()
    {
        try
        {
            // never runs; keeps the IOException handler valid for the compiler
            if (false)
            {
                throw (IOException) null;
            }
            entity.init();
            entity.initHttpHeader();
            send();
        }
        catch (IOException e) 
        {
            catchException(e);
        }
        // Runs whether or not an IOException was caught, so the listener also sees failed requests
        // with their sendStatus.
        entity.onReceive();
    }
}
