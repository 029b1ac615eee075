/*
 * Sizes an image view so that its height follows the image's aspect ratio at whatever width the
 * parent offers. The image's pixel width and height are recorded from the sample_src attribute at
 * construction, and later from setImageResource, setImageBitmap or the first frame of an
 * AnimationDrawable background. When no width has been recorded, onMeasure reads it from the
 * current BitmapDrawable's bitmap. onMeasure then keeps the spec width and scales the height by
 * the recorded height-to-width ratio.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xm.ark.R;

public class AdaptationImageView extends AppCompatImageView {

    // 图片宽高
    private int imageWidth = -1;
    private int imageHeight;
    /**
     * Holds the sample_src resource; 0 means the attribute was absent, and readImageBounds then
     * skips decoding.
     */
    private int sampleSrcResId = -1;

    /**
     * Kept so that readImageBounds and setImageResource can reach the resources for bounds-only
     * decoding.
     */
    private Context context;

    public AdaptationImageView(Context context) {
        this(context, null);
    }

    public AdaptationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptationImageView);
        sampleSrcResId = typedArray.getResourceId(R.styleable.AdaptationImageView_sample_src, 0);
        typedArray.recycle();
        // This must run after sampleSrcResId is read, because it decodes that resource's bounds.
        readImageBounds();
    }

    private void readImageBounds() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image header is decoded, so no bitmap is allocated; only outWidth and outHeight
        // get filled.
        options.inJustDecodeBounds = true;
        if (sampleSrcResId != 0) {
            BitmapFactory.decodeResource(context.getResources(), sampleSrcResId, options);
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The drawable's bitmap is consulted only when no size has been recorded by a setter or
        // the sample resource.
        if (imageWidth == -1 || imageHeight == -1) {
            Drawable drawable = getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                }
            }
        }

        // The spec size is used as the width whatever its mode. For example, width 1080 with a
        // 540x300 image gives 1080 / 540 * 300 = 600.
        setMeasuredDimension(width, (int)(width * 1.0 / imageWidth * imageHeight));
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // For an animated background, the first frame's bitmap size defines the ratio; it is
        // recorded before the background is handed to super.
        if (background != null && background instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) background;
            final int numberOfFrames = animationDrawable.getNumberOfFrames();
            if (numberOfFrames > 0) {
                Drawable frame = animationDrawable.getFrame(0);
                if (frame != null && frame instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) frame).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        imageWidth = bitmap.getWidth();
                        imageHeight = bitmap.getHeight();
                    }
                }
            }
        }
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null or recycled bitmap leaves the previous size in place.
        if (bm != null && !bm.isRecycled()) {
            imageWidth = bm.getWidth();
            imageHeight = bm.getHeight();
        }
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // For a resource that BitmapFactory cannot decode, outWidth is set to -1, which sends
        // onMeasure back to reading the drawable.
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
        super.setImageResource(resId);
    }
}
