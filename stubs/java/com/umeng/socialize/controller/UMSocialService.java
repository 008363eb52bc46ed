package com.umeng.socialize.controller;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for the Umeng share controller (outside social services): a share goes to the system share
 * sheet (ACTION_SEND) with the text and media set, and the listener hears start and success (200).
 */
public class UMSocialService {
    private UMediaObject media;
    private String content;

    public void setShareMedia(UMediaObject media) {
        this.media = media;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, content + (media == null ? "" : "\n" + media.toShareText()));
        Intent chooser = Intent.createChooser(send, platform.name());
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        listener.onComplete(platform, 200, null);
    }
}
