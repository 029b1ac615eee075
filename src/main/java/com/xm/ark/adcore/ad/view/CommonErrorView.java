/*
 * Error-page container whose inflated layout must hold a TextView with id btn_refresh and an
 * ImageView with id loading_view. Its one public method attaches a click listener to the refresh
 * button.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;

/**
 * 通用错误页面
 */
public class CommonErrorView extends FrameLayout {

    private TextView refreshButton;
    private ImageView loadingView;

    public CommonErrorView(@NonNull Context context) {
        super(context);
    }

    public CommonErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation finishes, so both fields stay null until this
        // runs.
        refreshButton = (TextView) findViewById(R.id.btn_refresh);
        loadingView=(ImageView)findViewById(R.id.loading_view);
    }

    public void setRefrshBtClickListner(OnClickListener onclickLister) {
        // This depends on onFinishInflate having found btn_refresh; a view built in code without
        // that child has no button to attach to.
        refreshButton.setOnClickListener(onclickLister);
    }

}
