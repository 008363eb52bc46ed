package com.duowan.gamebox.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信返回结果
 */
public class WXEntryActivity extends WXCallbackActivity {

}
