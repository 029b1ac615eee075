package com.quavafen.wallpaper.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.obraren.step_obraren.StringDecoder;

import unnamed.RefreshLayout;

public class CusLoadMoreLayout extends ClassicsFooter {


    public CusLoadMoreLayout(Context context) {
        this(context, null);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        oOOoO0o = StringDecoder.decode("");
    }


    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        oOOoO0o = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final View arrowView = this.o0Oo;
        if (o0oOoOo0) return;
        switch (newState) {
            case None:
                arrowView.setVisibility(VISIBLE);
                oooOOO00.setText(o0oo0O0O);
                arrowView.animate().rotation(180);
                break;
            case PullUpToLoad:
                oooOOO00.setText(o0oo0O0O);
                arrowView.animate().rotation(180);
                break;

            case Loading:
            case LoadReleased:
                arrowView.setVisibility(GONE);
                oooOOO00.setText(oO0oO0Oo);
                break;
            case ReleaseToLoad:
                oooOOO00.setText(ooOO00o0);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                oooOOO00.setText(o00000OO);
                arrowView.setVisibility(GONE);
                break;
            case LoadFinish:
                o0oooOoO.setVisibility(GONE);
                break;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        SpinnerStyle style = SpinnerStyle.Scale;
        for (int i = 0; i < 10; i++) {}
        return style;
    }
}
