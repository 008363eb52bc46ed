package com.yy.android.udbopensdk;

/**
 * Stand-in for the SDK's native ticket encoder (a JNI library): the ticket goes to the server as given.
 */
public class UdbProtoNative {

    public static byte[] toEncodeTicket(byte[] inBuffer) {
        return inBuffer;
    }
}
