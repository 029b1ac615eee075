package com.qihoo360.mobilesafe.common.ui.btn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the 360 UI library's two-button row (not served): a left and a right button.
 */
public class CommonBtnRowA5 extends LinearLayout {
    private final Button leftButton;
    private final Button rightButton;
    private boolean rightSelectedVisible;

    public CommonBtnRowA5(Context context) {
        this(context, null);
    }

    public CommonBtnRowA5(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftButton = new Button(context);
        rightButton = new Button(context);
        addView(leftButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setUILeftButtonText(CharSequence text) {
        leftButton.setText(text);
    }

    public void setUILeftButtonTextColor(int color) {
        leftButton.setTextColor(color);
    }

    public void setUILeftButtonClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setUIRightButtonText(CharSequence text) {
        rightButton.setText(text);
    }

    public void setUIRightButtonBackgroundDrawable(Drawable drawable) {
        rightButton.setBackground(drawable);
    }

    public void setUIRightButtonClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setUIRightSelectedVisible(boolean visible) {
        rightSelectedVisible = visible;
    }
}
