/*
 * An ImageView whose measured width follows the width spec and whose height is scaled to keep the
 * image's aspect ratio. Each setter caches the image's pixel size in imageWidth and imageHeight,
 * taking it from the bitmap, from the resource's decoded bounds or from the first frame of an
 * animation background. After setImageDrawable resets the size, the next measure reads it from the
 * BitmapDrawable. onMeasure then sets height = width * imageHeight / imageWidth.
 */
package com.quavafen.stepaward.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @description 采用宽度固定,高度自适应的控件
 */
public class AdaptationImageView extends AppCompatImageView {
    /**
     * -1 marks the cached size as unknown, so onMeasure reads it from the current drawable.
     */
    private int imageWidth = -1;
    private int imageHeight;

    public AdaptationImageView(Context context) {
        this(context, null);
    }

    public AdaptationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the width spec is used and its mode is ignored; for example, a
        // 1080 px width and a 600x300 bitmap give a height of 1080 * 300 / 600 = 540.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // super.onMeasure runs first, so the setMeasuredDimension call at the end replaces
        // whatever height it chose.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // imageWidth 只需要获取一次，后续不需要重复获取，负责会有性能上的损耗
        if (imageWidth == -1 || imageHeight == -1) {
            Drawable drawable = getDrawable();
            // 当资源文件为空的时候，会报空指针
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    // 得到其宽高
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();

                }
            }
        }
        // widthMeasureSpec 只管宽度，需要给高度一个计算后的height
        // 计算图片的宽高比例，等比缩放
        setMeasuredDimension(width, (int) (width * 1.0 / imageWidth * imageHeight));

    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only an AnimationDrawable background updates the cached size, and only when its first
        // frame is a usable BitmapDrawable; other backgrounds leave the size unchanged.
        if (background != null && background instanceof AnimationDrawable) {

            AnimationDrawable ad = (AnimationDrawable) background;
            if (ad.getNumberOfFrames() > 0) {
                Drawable drawable = ad.getFrame(0);
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // 得到其宽高
                        imageWidth = bitmap.getWidth();
                        imageHeight = bitmap.getHeight();

                    }
                }
            }
        }

        super.setBackgroundDrawable(background);
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        // 换成新图片后，在测量时重新获取其宽高
        if (drawable instanceof BitmapDrawable) {
            // Resetting only imageWidth is enough to make onMeasure re-read both dimensions from
            // the new bitmap; non-bitmap drawables keep the previously cached size.
            imageWidth = -1;
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // 得到其宽高
        if (bm != null && !bm.isRecycled()) {
            imageWidth = bm.getWidth();
            imageHeight = bm.getHeight();
        }
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeResource read only the image header, filling outWidth and
        // outHeight without allocating a bitmap.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getContext().getResources(), resId, op);
        //记录regourse需要渲染的真实的size
        imageHeight = op.outHeight;
        imageWidth = op.outWidth;
        super.setImageResource(resId);
    }
}
