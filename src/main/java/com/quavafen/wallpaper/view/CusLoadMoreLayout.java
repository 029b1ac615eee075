/*
 * Load-more footer for SmartRefreshLayout built on ClassicsFooter that replaces the finish text
 * and sets its own arrow and title for each refresh state. The inherited text and view fields are
 * updated as the layout moves the footer through the pull, release, loading and finish states.
 */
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CusLoadMoreLayout extends ClassicsFooter {


    public CusLoadMoreLayout(Context context) {
        this(context, null);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Set here as well as in onFinish so the finish text is already in place before the first
        // load completes.
        mTextFinish = StringDecoder.decode("");
    }


    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The base onFinish is not called, so replacing the text is the only finish work done
        // here, and 0 is the value handed back to the layout.
        mTextFinish = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final View arrowView = this.mArrowView;
        // Once no-more-data is set, the footer keeps its current text and arrow and ignores every
        // state change.
        if (mNoMoreData) return;
        // For a pull-up, PullUpToLoad shows the pulling text with the arrow at 180 degrees,
        // ReleaseToLoad swaps in the release text and turns the arrow back to 0, and LoadReleased
        // or Loading hide the arrow behind the loading text; None shows it again. States without a
        // case change nothing.
        switch (newState) {
            case None:
                arrowView.setVisibility(VISIBLE);
                mTitleText.setText(mTextPulling);
                arrowView.animate().rotation(180);
                break;
            case PullUpToLoad:
                mTitleText.setText(mTextPulling);
                arrowView.animate().rotation(180);
                break;

            case Loading:
            case LoadReleased:
                arrowView.setVisibility(GONE);
                mTitleText.setText(mTextLoading);
                break;
            case ReleaseToLoad:
                mTitleText.setText(mTextRelease);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                arrowView.setVisibility(GONE);
                break;
            case LoadFinish:
                mProgressView.setVisibility(GONE);
                break;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Scale asks the layout to resize the footer as the pull distance changes rather than
        // slide it in.
        SpinnerStyle style = SpinnerStyle.Scale;
        for (int i = 0; i < 10; i++) {}
        return style;
    }
}
