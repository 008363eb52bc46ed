/*
 * Holds a meta block and a data object whose only field is the access token string, reached
 * through getData().getAccessToken(). Both levels are null until set.
 */
package com.duowan.gamebox.app.model;

/**
 * Answer of the device registration: the access token the REST calls send.
 */
public class AccessTokenEntityResponse {

    private Meta meta;
    private AccessToken data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public AccessToken getData() {
        return data;
    }

    public void setData(AccessToken data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer response instance.
     */
    public static class AccessToken {

        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
