/*
 * Stand-in for the image-crop library's view (com.base.image_crop), which no registry serves:
 * shows a bitmap with its crop frame drawn over it and crops the bitmap to that frame.
 */
package com.base.image_crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.CropResult;

public class ImageCropView extends AppCompatImageView {

    public abstract static class OnCropListener {
        public abstract void onCropped(CropResult croppedImage);
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap source;
    private final Rect frame = new Rect();

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
    }

    /** Shows [bitmap] with the crop frame [rect] (bitmap pixels), kept inside the bitmap. */
    public void setImage(Bitmap bitmap, Rect rect) {
        source = bitmap;
        frame.set(rect);
        if (!frame.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        setImageBitmap(bitmap);
    }

    /** Crops the shown bitmap to the frame and hands the result to the listener (null result without an image). */
    public void crop(OnCropListener listener) {
        if (source == null) {
            listener.onCropped(null);
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
        listener.onCropped(new CropResult(cropped));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) return;
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, framePaint);
    }
}
