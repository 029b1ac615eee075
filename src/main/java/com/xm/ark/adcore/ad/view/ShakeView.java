/*
 * Plays a Lottie animation for five seconds while attached, then hides itself. The layout it is
 * inflated from must contain the children looked up in onFinishInflate. onAttachedToWindow starts
 * the animation, schedules the hide, and scales the view down once its first layout is known.
 * onDetachedFromWindow stops the animation and drops the pending hide.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.xm.ark.R;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.utils.PxUtils;
import com.obraren.step_obraren.StringDecoder;

public class ShakeView extends LinearLayout {


    private LottieAnimationView lottieView;
    private TextView titleView;

    public ShakeView(Context context) {
        this(context, null);
    }


    public ShakeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * This one instance is both posted with a delay and removed in onDetachedFromWindow. The same
     * object must be used in both places so the removal finds it.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            lottieView.cancelAnimation();
            setVisibility(GONE);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The listener removes itself on its first callback, so scaling runs once per attach,
        // after the measured size is known.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + getMeasuredWidth() + StringDecoder.decode("") + getMeasuredHeight();
                applyScaleForSize(getMeasuredWidth(), getMeasuredHeight());
            }
        });
        // lottieView is set only in onFinishInflate, so the view must be inflated from a layout
        // before it is attached.
        lottieView.playAnimation();
        // Hide the view after five seconds
        ThreadUtils.runInUIThreadDelayed(hideRunnable, 5000);
    }

    /**
     * Shrinks the view when it is smaller than 270 x 130 dp in either direction. A view at or
     * above both sizes is left unscaled.
     */
    private void applyScaleForSize(int viewW, int viewH) {
        float baseW = PxUtils.dip2px(270);
        float baseH = PxUtils.dip2px(130);
        if (viewW >= baseW && viewH >= baseH) {
            return;
        }
        // Shrink the view uniformly to fit the available space
        float scaleW = viewW / baseW;
        float scaleH = viewH / baseH;
        // Taking the smaller ratio keeps the aspect ratio. For example, a 216 x 130 dp view gives
        // scaleW 0.8 and scaleH 1.0, so both axes scale by 0.8.
        float scale = Math.min(scaleW, scaleH);
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + scaleW + StringDecoder.decode("") + scaleH + StringDecoder.decode("") + scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        lottieView.cancelAnimation();
        // Without this removal, the hide would still run after the view is detached.
        ThreadUtils.removeFromUiThread(hideRunnable);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        StringDecoder.decode("");
        StringDecoder.decode("");
        lottieView = findViewById(R.id.lottie_anim_view);
        titleView = findViewById(R.id.tv_title);
        String assetName = StringDecoder.decode("");
        lottieView.setAnimation(assetName);

    }
}
