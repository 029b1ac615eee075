/*
 * An ImageView that draws an extra icon drawable and a short text badge over its own content. The
 * icon's left edge sits at half the view width plus iconMarginRight, and its top at iconMarginTop.
 * Without an icon, the text is right-aligned at the view width minus iconMarginRight; with an
 * icon, it is centred within the icon's bounds. Setters store each value and call invalidate, and
 * onDraw reads the current state on every pass. Text longer than three characters is cut to two
 * characters plus overflowText, and text that does not fit inside the icon is replaced by
 * overflowText alone.
 */
package com.quavafen.stepaward.base.view;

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

import com.quavafen.stepaward.base.utils.TextChecker;
import com.obraren.step_obraren.StringDecoder;

/**
 * 含有图标的imageView,文本会显示在队猜我偏移的的正中心
 */
public class IconImageView extends AppCompatImageView {

    private Paint textPaint = new Paint();
    private Rect textBounds = new Rect();
    private Drawable icon;
    private String iconText;
    private int iconMarginTop;
    private float iconTextSize;
    /**
     * Pixels per dp, taken from the system display metrics and used to lift the text by one dp
     * when no offset applies.
     */
    private float dpUnit;
    private int iconMarginRight;
    private int iconTextColor = Color.WHITE;
    private boolean iconVisible = true;
    private int textXOffset;
    private int textYOffset;
    /**
     * Result of TextChecker.isValid for the stored text; when it is false, onDraw draws the text
     * one dp higher.
     */
    private boolean textValid;
    /**
     * Serves both as the suffix for truncated text and as the fallback when the text is wider than
     * the icon.
     */
    private final String overflowText = StringDecoder.decode("");

    public IconImageView(Context context) {
        super(context);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        textPaint.setAntiAlias(true);
        // Applying 1 dp gives the pixel size of one dp; for example, 3.0 on a display with density
        // 3.
        dpUnit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                Resources.getSystem().getDisplayMetrics());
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
        // When neither an icon nor text is set, only the base image is drawn.
        if (icon == null && iconText == null) {
            return;
        }

        // Only the width is read, because both the icon and the text are anchored horizontally to
        // it.
        int cx = getWidth();

        if (icon != null && iconVisible) {
            canvas.save();
            // Translating the canvas lets the icon draw at its own bounds, which setIcon places at
            // the origin.
            canvas.translate(cx / 2 + iconMarginRight, iconMarginTop);
            icon.draw(canvas);
            canvas.restore();
        }

        if (iconText != null && iconVisible) {
            textPaint.setTextSize(iconTextSize);
            textPaint.setColor(iconTextColor);
            String displayText = iconText;
            boolean doOffset = textValid;
            //获取iconText的高度，只取高度，不需要宽度
            textPaint.getTextBounds(displayText, 0, displayText.length(),
                    textBounds);
            // textBounds is measured for the current text, so the height reflects its actual
            // glyphs, not the font's full line height.
            int textHeight = textBounds.height();
            //获取iconText的宽度
            float textWidth = textPaint.measureText(displayText);
            //设置iconText的x坐标
            float textX = cx - iconMarginRight - textWidth;
            //设置iconText的y坐标
            float textY = textHeight + iconMarginTop;

            //若果图片不为空，则需重新计算文字的位置
            if (icon != null) {
                // w and h are the bounds set in setIcon, which is the icon's intrinsic size.
                Rect rect = icon.getBounds();
                float w = rect.width();
                float h = rect.height();
                //如果图标的宽度不大于文字宽度的话，改为显示overflowText
                if (w <= textWidth) {
                    // The overflow text is measured again for its own height and width, and
                    // doOffset is cleared so it also gets the one-dp lift.
                    displayText = overflowText;
                    textPaint.getTextBounds(displayText, 0, displayText.length(), textBounds);
                    textHeight = textBounds.height();
                    textWidth = textPaint.measureText(displayText);
                    doOffset = false;
                }
                // x与y采用图片居中对齐的方式
                textX = cx / 2 + iconMarginRight + (w - textWidth) / 2f + textXOffset;
                // Example: with a 200 px view, a 40x20 icon, text 24 px wide and 10 px tall, and
                // no offsets, x = 100 + iconMarginRight + 8 and y = 10 + iconMarginTop + 5, which
                // puts the baseline at the icon's vertical middle plus half the text height.
                textY = textHeight + iconMarginTop + (h - textHeight) / 2f + textYOffset;
            }

            // Without an icon the text is drawn at x = width - iconMarginRight - textWidth with
            // its baseline at textHeight + iconMarginTop; textXOffset and textYOffset apply only
            // when an icon is set.
            canvas.drawText(displayText, textX, doOffset ? textY : textY - dpUnit, textPaint);
        }
    }

    public void setIcon(Drawable mIcon) {
        this.icon = mIcon;
        if (mIcon != null) {
            // The bounds are set to the intrinsic size at the origin, because onDraw moves the
            // canvas instead of moving the bounds.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(),
                    icon.getIntrinsicHeight());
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

    public void setIconText(String mIconText) {
        //如果文字的长度大于3，就只显示前2个字加上overflowText
        if (mIconText != null && mIconText.length() > 3) {
            mIconText = mIconText.substring(0, 2) + overflowText;
        }
        this.iconText = mIconText;
        // Validity is checked on the stored text, which may already have been truncated.
        textValid = TextChecker.isValid(iconText);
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
