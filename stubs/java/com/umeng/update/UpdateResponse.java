package com.umeng.update;

/**
 * Stand-in for the Umeng self-update answer (an outside update service).
 */
public class UpdateResponse {
    public String new_md5;
}
