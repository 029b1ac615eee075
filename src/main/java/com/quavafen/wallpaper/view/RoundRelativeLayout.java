/*
 * Clips this layout's children to a rounded rectangle, drawn in dispatchDraw so the layout's own
 * background, painted earlier in draw, is not clipped. The radii come only from the RoundLayout
 * attributes and never change after construction. The path is rebuilt at each size change, and
 * drawing layers the children through a SRC_IN mask of that path.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quavafen.wallpaper.R;

public class RoundRelativeLayout extends RelativeLayout {
    private final Paint maskPaint = new Paint();
    private final Paint layerPaint = new Paint();
    private Path clipPath;
    private RectF rect;
    float radius;
    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;
    /**
     * Fill color of the path that forms the mask; defaults to white when the attribute is absent.
     */
    private int backColor;

    private float[] radii;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundLayout);

        radius = typedArray
                .getDimension(R.styleable.RoundLayout_radius, 0);
        topLeftRadius = typedArray
                .getDimension(R.styleable.RoundLayout_topLeftRadius, radius);
        topRightRadius = typedArray.getDimension(
                R.styleable.RoundLayout_topRightRadius, radius);
        bottomLeftRadius = typedArray.getDimension(
                R.styleable.RoundLayout_bottomLeftRadius, radius);
        bottomRightRadius = typedArray.getDimension(
                R.styleable.RoundLayout_bottomRightRadius, radius);
        backColor = typedArray.getColor(
                R.styleable.RoundLayout_backColor, Color.WHITE);
        typedArray.recycle();

        clipPath = new Path();

        rect = new RectF();
        // addRoundRect expects top-left, top-right, bottom-right, bottom-left
        radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius,
                topRightRadius, bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius};

        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));
        layerPaint.setAntiAlias(true);
        layerPaint.setDither(true);
        layerPaint.setColor(backColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The first layer receives the rounded path painted in backColor.
        canvas.saveLayer(rect, layerPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, layerPaint);
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        // Clears the mask layer to fully transparent before the children draw, so areas no child
        // covers add nothing.
        canvas.drawARGB(0, 0, 0, 0);
        super.dispatchDraw(canvas);
        // Composites the children through SRC_IN onto the path, keeping only the parts inside the
        // rounded shape.
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        clipPath.reset();
        // The path must be rebuilt here because rect only gets the real size after layout; the
        // radii stay those read from attributes.
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
    }
}
