/*
 * A TextureView subclass whose constructors and measurement all defer to TextureView, adding no
 * behaviour of its own.
 */
package com.quavafen.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class CallTextureView extends TextureView {

    private static final String TAG = CallTextureView.class.getSimpleName();

    public CallTextureView(Context context) {
        super(context);
    }

    public CallTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is unchanged: the size follows the standard TextureView rules for the given
        // specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
