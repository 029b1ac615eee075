/*
 * An AppCompatTextView that calls TextViewUtils.setTextRegular on itself at the end of every
 * constructor, after the superclass has read any XML attributes, so code-built and layout-inflated
 * instances are styled the same way.
 */
package com.xm.ark.adcore.ad.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.xm.ark.base.utils.TextViewUtils;

public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        super(context);
        initView();
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        TextViewUtils.setTextRegular(this);
    }

}
