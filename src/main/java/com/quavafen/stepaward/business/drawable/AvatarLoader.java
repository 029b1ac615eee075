package com.quavafen.stepaward.business.drawable;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Loads avatars (round) and pictures by url into image views through Glide. */
public final class AvatarLoader {

    private AvatarLoader() {
    }

    /** A user's avatar, cropped to a circle. */
    public static void loadAvatar(Context context, ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).transform(new CircleCrop()).into(view);
        }
    }

    public static void loadImage(Context context, ImageView view, String url) {
        loadAvatar(context, view, url);
    }

    public static void load(Context context, ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(view);
        }
    }

    public static void load(Context context, ImageView view, String url, ImageOptions options) {
        if (!TextUtils.isEmpty(url)) {
            apply(Glide.with(context).load(url), options).into(view);
        }
    }

    /** An animated picture (gif) at its own size. */
    public static void loadMatched(Context context, ImageView view, String url, ImageOptions options) {
        if (!TextUtils.isEmpty(url)) {
            apply(Glide.with(context).asGif().load(url), options).into(view);
        }
    }

    /** Fetches the picture into Glide's cache, for a later load. */
    public static void preload(Context context, String url, ImageOptions options) {
        if (!TextUtils.isEmpty(url)) {
            apply(Glide.with(context).load(url), options).preload();
        }
    }

    private static <T> RequestBuilder<T> apply(RequestBuilder<T> request, ImageOptions options) {
        if (options != null && options.getRadius() > 0) {
            return request.transform(new RoundedCorners(SizeUtils.dp2px(options.getRadius())));
        }
        return request;
    }
}
