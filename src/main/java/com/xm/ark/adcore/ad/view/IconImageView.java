/*
 * Draws an optional icon drawable and a short label on top of the normal image. The icon keeps its
 * intrinsic size, with its left edge at the horizontal center plus iconMarginRight and its top at
 * iconMarginTop. Without an icon, the label is right-aligned iconMarginRight from the right edge;
 * with one, the label is centered inside the icon's bounds and swapped for placeholderText when it
 * is not narrower than the icon. setIconText shortens long text and records its validity, and
 * invalid text is drawn one dp higher.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.xm.ark.adcore.utils.common.TextValidator;
import com.obraren.step_obraren.StringDecoder;

/**
 * ImageView that draws an icon and a short text over its image.
 */
public class IconImageView extends AppCompatImageView {

    private Paint textPaint = new Paint();
    /**
     * Reused on every draw to hold the measured text rectangle without allocating.
     */
    private Rect textBounds = new Rect();

    private Drawable icon;
    private String iconText;
    private float iconTextSize;
    private int iconTextColor = Color.WHITE;
    private int iconMarginTop;
    private int iconMarginRight;
    private boolean visible = true;
    /**
     * One density-independent pixel converted to pixels; invalid text is lifted by this amount.
     */
    private float onePx;

    /**
     * 文字左偏移
     */
    private int textXOffset;

    /**
     * 文字下偏移
     */
    private int textYOffset;

    /**
     * 图标内文字
     */
    private final String placeholderText = StringDecoder.decode("");
    /**
     * 图标内文字的校验结果
     */
    private boolean hasValidText;

    public IconImageView(Context context) {
        super(context);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        textPaint.setAntiAlias(true);
        // This uses the system display metrics rather than the view's context.
        onePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
    }


    public Drawable getIcon() {
        return icon;
    }

    public int getIconMarginRight() {
        return iconMarginRight;
    }

    public int getIconMarginTop() {
        return iconMarginTop;
    }

    public String getIconText() {
        return iconText;
    }

    public int getIconTextColor() {
        return iconTextColor;
    }

    public float getIconTextSize() {
        return iconTextSize;
    }

    public int getTextXOffset() {
        return textXOffset;
    }

    public int getTextYOffset() {
        return textYOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon == null && iconText == null) {
            return;
        }

        int width = getWidth();
        if (icon != null && visible) {
            canvas.save();
            // Integer division, so an odd width rounds the center down.
            canvas.translate(width / 2 + iconMarginRight, iconMarginTop);
            icon.draw(canvas);
            canvas.restore();
        }

        if (iconText != null && visible) {
            textPaint.setTextSize(iconTextSize);
            textPaint.setColor(iconTextColor);

            // Local copies let the placeholder swap below happen without changing the stored text
            // or its validity.
            String tempText = iconText;
            boolean tempHasValidText = hasValidText;
            textPaint.getTextBounds(tempText, 0, tempText.length(), textBounds);
            float textHeight = textBounds.height();
            float textWidth = textPaint.measureText(tempText);
            float x = width - iconMarginRight - textWidth;
            // The baseline sits one text-bounds height below the top margin, so the text's top
            // lines up with iconMarginTop.
            float y = iconMarginTop + textHeight;

            if (icon != null) {
                Rect iconBound = icon.getBounds();
                int iconWidth = iconBound.width();
                int iconHeight = iconBound.height();
                // For example, a 40 px wide icon with 46 px of text switches to the placeholder,
                // which is then measured again.
                if (iconWidth <= textWidth) {
                    tempText = placeholderText;
                    tempHasValidText = false;
                    textPaint.getTextBounds(tempText, 0, tempText.length(), textBounds);
                    textHeight = textBounds.height();
                    textWidth = textPaint.measureText(tempText);
                }
                // This centers the text horizontally in the icon. For example, width 200, margin
                // 10, icon 40 and text 20 give 100 + 10 + 10 = 120 plus textXOffset.
                x = width / 2 + iconMarginRight + (iconWidth - textWidth) / 2 + textXOffset;
                // This works out to iconMarginTop + (iconHeight + textHeight) / 2. For example,
                // margin 0, icon 30 and text 10 put the baseline at 20 before textYOffset.
                y = +iconMarginTop + textHeight + (iconHeight - textHeight) / 2 + textYOffset;
            }

            // 绘制文字，x、y 为文字基线的左端
            canvas.drawText(tempText, x, tempHasValidText ? y : y - onePx, textPaint);
        }
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (this.icon != null) {
            // The bounds are set from the intrinsic size because onDraw reads getBounds for the
            // centering math.
            this.icon.setBounds(0, 0, this.icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
        }
        invalidate();
    }

    public void setIconMarginRight(int iconMarginRight) {
        this.iconMarginRight = iconMarginRight;
        invalidate();
    }

    public void setIconMarginTop(int iconMarginTop) {
        this.iconMarginTop = iconMarginTop;
        invalidate();
    }

    public void setIconText(String iconText) {
        if (iconText != null && iconText.length() > 3) {
            // Text longer than 3 characters keeps its first 2 and gains placeholderText, so "ABCD"
            // becomes "AB" plus the placeholder; 3 characters or fewer stay as they are.
            iconText = iconText.substring(0, 2) + placeholderText;
        }
        this.iconText = iconText;
        // Validity is checked on the possibly shortened text, and also when the text is null.
        hasValidText = TextValidator.isValidText(iconText);
        invalidate();
    }

    public void setIconTextColor(int iconTextColor) {
        this.iconTextColor = iconTextColor;
        invalidate();
    }

    public void setIconTextSize(float iconTextSize) {
        this.iconTextSize = iconTextSize;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setTextYOffset(int textYOffset) {
        this.textYOffset = textYOffset;
        invalidate();
    }
}
