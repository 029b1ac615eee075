/*
 * Clips everything this layout draws, including its background, to a rounded rectangle. Corner
 * radii come from the RoundImageView attributes, but at each size change they can be replaced by a
 * circle radius or by custom corners. draw paints the path into an offscreen layer, then draws the
 * content into a second layer whose paint uses SRC_IN, so content survives only where the path was
 * painted. setCorners, setCusCorner and setAutoCircle only store values; they show up the next
 * time onSizeChanged rebuilds the path.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavafen.wallpaper.R;

public class RoundConstraintLayout extends ConstraintLayout {
    private final Paint maskPaint = new Paint();
    /**
     * Opaque black fill that marks the shape; with SRC_IN only its coverage matters, not its
     * color.
     */
    private final Paint layerPaint = new Paint();
    private Path clipPath;
    private RectF rect;
    /**
     * Fallback for each corner attribute; for example, imgRadius 8dp with no imgTopLeftRadius
     * gives a top-left radius of 8dp.
     */
    float radius;
    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;
    /**
     * Eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] radii;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;
    /**
     * Used only when autoCircle is false.
     */
    private boolean customRadius = false;
    private boolean autoCircle = false;


    public RoundConstraintLayout(@NonNull final Context context) {
        this(context, (AttributeSet) null);
    }

    public RoundConstraintLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(@NonNull final Context context, @Nullable final AttributeSet attrs,
                                 final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

        radius = typedArray.getDimension(R.styleable.RoundImageView_imgRadius, 0);
        topLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_imgTopLeftRadius, radius);
        topRightRadius = typedArray.getDimension(R.styleable.RoundImageView_imgTopRightRadius, radius);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_imgBottomLeftRadius, radius);
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundImageView_imgBottomRightRadius, radius);
        typedArray.recycle();

        clipPath = new Path();

        rect = new RectF();
        // addRoundRect expects top-left, top-right, bottom-right, bottom-left
        radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                bottomRightRadius, bottomLeftRadius, bottomLeftRadius};

        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        layerPaint.setAntiAlias(true);
        layerPaint.setDither(true);
        layerPaint.setColor(Color.BLACK);

        cornerBottomRight = 0;
        cornerTopRight = 0;
        cornerBottomLeft = 0;
        cornerTopLeft = 0;

    }

    @Override
    public void draw(Canvas canvas) {
        // rect stays empty until onSizeChanged runs, so both layers are bounded by the view's
        // current size.
        canvas.saveLayer(rect, layerPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, layerPaint);
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // Composites the content layer through maskPaint's SRC_IN onto the painted path, dropping
        // pixels outside the rounded shape.
        canvas.restore();

    }

    /**
     * The parameter order (top-left, bottom-left, top-right, bottom-right) differs from the radii
     * order; values are mapped by name in onSizeChanged.
     */
    public void setCorners(int topLeft,
                           int bottomLeft,
                           int topRight,
                           int bottomRight) {
        customRadius = true;
        this.cornerBottomLeft = bottomLeft;
        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        rect.set(0, 0, w, h);
        // autoCircle takes priority over custom corners; radii use half the width, so a width of
        // 201 gives 100 on every corner whatever the height.
        if (autoCircle) {
            int cornerSize = w / 2;
            radii = new float[]{cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize,
                    cornerSize};
        } else if (customRadius) {
            // The stored int corners become float pixel radii, replacing the attribute values
            // until the flag is cleared, which no method here does.
            radii = new float[]{cornerTopLeft, cornerTopLeft,
                    cornerTopRight, cornerTopRight,
                    cornerBottomRight, cornerBottomRight,
                    cornerBottomLeft, cornerBottomLeft};
        }
        // With neither flag set, the radii from the attributes are used unchanged.
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
    }

    /**
     * setCorners already sets customRadius, so the same corner value goes to all four corners.
     */
    public void setCusCorner(int corner) {
        customRadius = true;
        setCorners(corner, corner,
                corner, corner);
    }
}
