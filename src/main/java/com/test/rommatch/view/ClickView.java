/*
 * Draws a filled, anti-aliased circle centered in the view and as large as fits. Every constructor
 * builds the paint before any drawing, and its fill color is parsed from a decoded string.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obraren.step_obraren.StringDecoder;

public class ClickView extends View{

    /**
     * Built once in initPaint and reused on every draw instead of being allocated in onDraw.
     */
    private Paint paint;

    public ClickView(Context context) {
        super(context);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // Half the smaller side lets the circle fit both ways; for a 100 by 60 view r is 30 and
        // the center is (50, 30), and integer division puts a 101-wide view's center at 50.
        int r = w < h ? (w / 2) : (h / 2);

        canvas.drawCircle(w / 2, h / 2, r, paint);
    }
}
