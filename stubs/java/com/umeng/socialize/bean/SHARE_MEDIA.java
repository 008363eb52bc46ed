package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's list of share targets (outside social services).
 */
public enum SHARE_MEDIA {
    WEIXIN_CIRCLE, QZONE, QQ, SINA
}
