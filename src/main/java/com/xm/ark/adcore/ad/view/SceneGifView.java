/*
 * Shows an image from a URL, given either by the imgUrl attribute or by setImageUrl, inside a
 * GifImageView. The image is downloaded through Universal Image Loader. When loading completes,
 * the view is pointed at the file in the loader's disk cache instead of the decoded bitmap, so
 * animated GIFs keep their frames.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.xm.ark.R;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

import unnamed.FileFinder;

public class SceneGifView extends GifImageView {

    public SceneGifView(Context context) {
        this(context, null);
    }

    public SceneGifView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SceneGifView);
        String url = a.getString(R.styleable.SceneGifView_imgUrl);
        a.recycle();
        setImageUrl(url);
    }


    public void setImageUrl(String url) {
        // Null or empty URLs, including an absent imgUrl attribute, are ignored and leave the
        // current image in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.getInstance().loadImage(
                url, ImageOptionUtils.getDefaultOption(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Show the cached file so that animated GIFs play
                        File file = FileFinder.getExistingFile(imageUri, ImageLoader.getInstance().getDiskCache());
                        // Errors from building or setting the file URI are only printed, and the
                        // view keeps whatever it showed before.
                        try {
                            setImageURI(Uri.fromFile(file));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }


}
