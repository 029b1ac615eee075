/*
 * Clips an ImageView's drawn content to a rounded rectangle. The corner radii come from XML
 * attributes, from custom pixel values set in code, or from half the width to make a circle.
 * onSizeChanged rebuilds the shared clip path and bounds from whichever radii apply, and draw uses
 * that path as a mask. Settings made in code therefore take effect only at the next size change.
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
import android.widget.ImageView;

import com.xm.ark.R;

public class RoundImageView extends ImageView {

    private final Paint maskPaint = new Paint();
    private final Paint shapePaint = new Paint();
    /**
     * Values are in pixels. imgRadius is the fallback for any corner attribute that is not set,
     * and every value defaults to 0, which gives square corners.
     */
    float radius;
    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;

    private RectF bounds;
    private Path clipPath;
    /**
     * Holds eight values, an x and a y radius per corner, in the order Path.addRoundRect expects.
     * The constructor fills it from the attributes, and onSizeChanged may replace it.
     */
    private float[] radii;
    private boolean hasCusRadius = false;
    private boolean autoCircle = false;
    private int cusBottomRightRadius;
    private int cusTopRightRadius;
    private int cusBottomLeftRadius;
    private int cusTopLeftRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = a.getDimension(R.styleable.RoundImageView_imgRadius, 0);
        topLeftRadius = a.getDimension(R.styleable.RoundImageView_imgTopLeftRadius, radius);
        topRightRadius = a.getDimension(R.styleable.RoundImageView_imgTopRightRadius, radius);
        bottomLeftRadius = a.getDimension(R.styleable.RoundImageView_imgBottomLeftRadius, radius);
        bottomRightRadius = a.getDimension(R.styleable.RoundImageView_imgBottomRightRadius, radius);
        a.recycle();

        clipPath = new Path();
        bounds = new RectF();

        // Path radii order: top-left, top-right, bottom-right, bottom-left
        radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};


        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        // SRC_IN keeps the image's pixels only where the layer below already holds the shape, so
        // the corners outside the path end up transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        shapePaint.setAntiAlias(true);
        shapePaint.setDither(true);
        shapePaint.setColor(Color.BLACK);

    }


    @Override
    public void draw(Canvas canvas) {
        // Draw the rounded shape, then keep only the content inside it
        canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);
        // Only the path's coverage matters here. Its black color never shows, because SRC_IN keeps
        // the source color.
        canvas.drawPath(clipPath, shapePaint);
        // The image is drawn into this second layer. Restoring it blends the image onto the shape
        // layer through maskPaint.
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * Arguments come in the order top-left, bottom-left, top-right, bottom-right, which differs
     * from the radii array order. Values are in pixels. They apply only at the next onSizeChanged,
     * because neither the path nor the view is refreshed here.
     */
    public void setCusRadius(int cusTopLeftRadius, int cusBottomLeftRadius, int cusTopRightRadius, int cusBottomRightRadius){
        hasCusRadius = true;
        this.cusBottomLeftRadius = cusBottomLeftRadius;
        this.cusTopLeftRadius = cusTopLeftRadius;
        this.cusTopRightRadius = cusTopRightRadius;
        this.cusBottomRightRadius = cusBottomRightRadius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // addRoundRect appends to the path, so without this reset the shapes from earlier sizes
        // would stay in the mask.
        clipPath.reset();
        bounds.set(0, 0, w, h);
        // autoCircle takes precedence over custom radii, and custom radii over the XML radii.
        // Every corner gets half the width, so a 120 x 120 view gets 60 on each corner and is
        // drawn as a circle.
        if (autoCircle){
            int radius = w / 2;
            radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        }
        else if (hasCusRadius){
            radii = new float[]{cusTopLeftRadius, cusTopLeftRadius, cusTopRightRadius, cusTopRightRadius,
                    cusBottomRightRadius, cusBottomRightRadius, cusBottomLeftRadius, cusBottomLeftRadius};

        }
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    /**
     * This flag is read only in onSizeChanged, so it must be set before the first layout or before
     * the size changes.
     */
    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
    }

    /**
     * Applies one pixel radius to all four corners through setCusRadius.
     */
    public void setCusCorner(int corners){
        hasCusRadius = true;
        setCusRadius(corners,corners,corners,corners);
    }
}
