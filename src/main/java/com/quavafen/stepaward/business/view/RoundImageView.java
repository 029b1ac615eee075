/*
 * Image view that draws its content clipped to a rounded rectangle, with per-corner radii read
 * from the RoundImageView attributes. In draw, the rounded path is painted in the back color on
 * one layer, and the image is drawn on a second layer whose paint uses SRC_IN, so only pixels
 * inside the path remain. onSizeChanged rebuilds the path for each new size, and setRadius gives
 * all corners one radius and rebuilds the path at once.
 */
package com.quavafen.stepaward.business.view;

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

import androidx.appcompat.widget.AppCompatImageView;

import com.obraren.stepaward.business.R;

public class RoundImageView extends AppCompatImageView {

    private final RectF bounds = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private Path clipPath = new Path();
    /**
     * These corner values only seed radii during construction. Assigning them afterwards does not
     * change what is drawn.
     */
    float radius;
    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;
    private int backColor;
    private float[] radii;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = a.getDimension(R.styleable.RoundImageView_ri_radius, 0.0f);
        // A corner attribute that is absent takes ri_radius. For example, ri_radius 8 and
        // ri_bottomRightRadius 0 round three corners by 8 and leave bottom-right square.
        topLeftRadius = a.getDimension(R.styleable.RoundImageView_ri_topLeftRadius, radius);
        topRightRadius = a.getDimension(R.styleable.RoundImageView_ri_topRightRadius, radius);
        bottomLeftRadius = a.getDimension(R.styleable.RoundImageView_ri_bottomLeftRadius, radius);
        bottomRightRadius = a.getDimension(R.styleable.RoundImageView_ri_bottomRightRadius, radius);
        // Without ri_backColor, the area inside the path is painted white before the image is
        // masked onto it.
        backColor = a.getColor(R.styleable.RoundImageView_ri_backColor, Color.WHITE);
        a.recycle();
        initPaints();
    }

    private void initPaints() {
        // Path corner order: top-left, top-right, bottom-right, bottom-left
        radii = new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };

        maskPaint.setAntiAlias(true);
        // With SRC_IN, the image layer keeps pixels only where the layer below holds the filled
        // path.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(backColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // Both layers use bounds, which stays empty until the view has been laid out or resized.
        canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, fillPaint);
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // The restore merges the image layer into the path layer through the SRC_IN paint, so
        // image pixels outside the rounded corners are dropped.
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // This refreshes the layer rectangle only. The path itself changes in onSizeChanged or
        // setRadius.
        bounds.set(0, 0, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CCW);
    }

    public void setRadius(float tempRadius) {
        if (radii == null) {
            radii = new float[]{
                    8
            };
        }
        // All eight x and y entries get the same value. For example, setRadius(6) rounds every
        // corner by 6 in both directions.
        for (int i = 0; i < radii.length; i++) {
            radii[i] = tempRadius;
        }
        clipPath.reset();
        // The path is built from the current bounds. If there is no size yet, onSizeChanged later
        // rebuilds it with these radii.
        clipPath.addRoundRect(bounds, radii, Path.Direction.CCW);
         /* 通知重绘 */
        invalidate();
    }
}
