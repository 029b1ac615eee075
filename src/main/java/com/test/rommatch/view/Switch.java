package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A drawn switch of the permission guides: a rounded track with the thumb at the end of its state.
 */
public class Switch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private int checkedTrackColor = 0xFF2F80ED;
    private int uncheckedTrackColor = 0xFFBDBDBD;
    private int checkedThumbColor = 0xFFFFFFFF;
    private int uncheckedThumbColor = 0xFFFFFFFF;

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColors(int checkedTrackColor, int uncheckedTrackColor, int checkedThumbColor, int uncheckedThumbColor) {
        this.checkedTrackColor = checkedTrackColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.checkedThumbColor = checkedThumbColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(checked ? checkedTrackColor : uncheckedTrackColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(checked ? checkedThumbColor : uncheckedThumbColor);
        canvas.drawCircle(checked ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
    }
}
