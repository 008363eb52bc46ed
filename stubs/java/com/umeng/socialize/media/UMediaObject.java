package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's shareable media (outside social services): what a share carries.
 */
public interface UMediaObject {
    /** The text or address the system share sheet gets for this media. */
    String toShareText();
}
