package com.obraren.wallpapersdk.media;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class FullTextureView extends TextureView {

    private static final String TAG = FullTextureView.class.getSimpleName();

    public FullTextureView(Context context) {
        super(context);
    }

    public FullTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Scales the texture so the video fills the view at its own aspect ratio, cropping the
     * overflow equally around the centre. Both video sizes must be non-zero.
     */
    public void applyCenterCrop(int videoWidth, int videoHeight) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        Matrix matrix = new Matrix();

        // Calculate how to scale staring horizontally (X) and vertically (Y),
        // identical values means no skewing will occur
        double scaleX = (viewWidth * 1.0f) / videoWidth;
        double scaleY = (viewHeight * 1.0f) / videoHeight;

        // Pick whichever value has the larger value
        // this will determine how the video aligns hori/vertically
        double max = Math.max(scaleX, scaleY);

        // The texture already stretches the video to the view, so each axis is scaled relative to
        // that stretch. For a 1080x1920 view and a 1920x1080 video: scaleX=0.5625 and
        // scaleY≈1.778, giving X≈3.16 and Y=1.
        scaleX = max / scaleX;
        scaleY = max / scaleY;

        // Set the matrix scale as well as the pivot point (center)
        matrix.setScale((float) scaleX, (float) scaleY, viewWidth / 2, viewHeight / 2);

        // Apply the matrix
        setTransform(matrix);
    }
}
