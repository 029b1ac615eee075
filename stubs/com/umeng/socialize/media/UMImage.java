/*
 * Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service that is not rebuilt:
 * a picture to share, by url or bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }
}
