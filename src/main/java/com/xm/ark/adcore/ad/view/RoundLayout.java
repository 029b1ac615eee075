/*
 * Masks a RelativeLayout's children to a rounded rectangle filled with a background color, with
 * both the radii and the color read from XML attributes. onSizeChanged rebuilds the clip path from
 * radii fixed at construction. dispatchDraw draws that path, then draws the fill and the children
 * through an SRC_IN layer, so nothing outside the rounded shape shows.
 */
package com.xm.ark.adcore.ad.view;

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

import com.xm.ark.R;

public class RoundLayout extends RelativeLayout {
    float radius;
    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;
    private final Paint maskPaint = new Paint();
    private final Paint shapePaint = new Paint();
    private int backColor;
    private RectF bounds;
    private Path clipPath;
    private float[] radii;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        radius = a.getDimension(R.styleable.RoundLayout_radius, 0);
        topLeftRadius = a.getDimension(R.styleable.RoundLayout_topLeftRadius, radius);
        topRightRadius = a.getDimension(R.styleable.RoundLayout_topRightRadius, radius);
        bottomLeftRadius = a.getDimension(R.styleable.RoundLayout_bottomLeftRadius, radius);
        bottomRightRadius = a.getDimension(R.styleable.RoundLayout_bottomRightRadius, radius);
        // Defaults to white. It colors both the mask shape and the fill behind the children.
        backColor = a.getColor(R.styleable.RoundLayout_backColor, Color.WHITE);
        a.recycle();

        clipPath = new Path();
        bounds = new RectF();

        // Path radii order: top-left, top-right, bottom-right, bottom-left
        radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};


        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        shapePaint.setAntiAlias(true);
        shapePaint.setDither(true);
        shapePaint.setColor(backColor);

    }

    /**
     * Masking happens here rather than in draw. A background drawable set on the view itself is
     * drawn earlier by View.draw and is not clipped; only the backColor fill and the children are.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draw the rounded shape, then keep only the background and children inside it
        canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, shapePaint);
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        // Filling the whole layer makes any area the children leave uncovered show backColor
        // inside the rounded shape.
        canvas.drawColor(backColor);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // addRoundRect appends to the path, so the old shape has to be cleared first.
        clipPath.reset();
        bounds.set(0, 0, w, h);
        // The radii never change after construction, so only the bounds follow the new size. For
        // example, a 300 x 200 layout with radius 16 gets a 300 x 200 path with 16-pixel corners.
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
    }

}
