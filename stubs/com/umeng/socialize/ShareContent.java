/*
 * Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service that is not rebuilt:
 * the content of a share.
 */
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

public class ShareContent {
    public BaseMediaObject mMedia;
    public String mText;
}
