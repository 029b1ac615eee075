package com.obraren.tool.image.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

/**
 * One image load described by its caller: the model T (a URL), the placeholder and error
 * drawables and an optional size; into(view) runs it through Glide.
 */
public class ImageRequest<T> {

    private T url;
    private int placeholder;
    private int error;
    private int width = Target.SIZE_ORIGINAL;
    private int height = Target.SIZE_ORIGINAL;

    public T getUrl() {
        return url;
    }

    public void setUrl(T url) {
        this.url = url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setErrorImage(int error) {
        setError(error);
    }

    public ImageRequest<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(ImageView view) {
        RequestBuilder<?> builder = Glide.with(view).load(url).override(width, height);
        if (placeholder != 0) builder = builder.placeholder(placeholder);
        if (error != 0) builder = builder.error(error);
        builder.into(view);
    }
}
