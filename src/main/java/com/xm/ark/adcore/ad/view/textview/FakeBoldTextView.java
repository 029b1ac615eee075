/*
 * An AppCompatTextView that passes itself to TextViewUtils.setFakeBoldText at the end of each of
 * its three constructors, so instances built in code or inflated from XML (which uses the
 * two-argument form) get the same treatment.
 */
package com.xm.ark.adcore.ad.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.xm.ark.base.utils.TextViewUtils;

/**
 * 描述：假粗体
 */
public class FakeBoldTextView extends AppCompatTextView {

    public FakeBoldTextView(Context context) {
        super(context);
        initView();
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        TextViewUtils.setFakeBoldText(this);
    }

}
