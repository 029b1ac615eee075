/*
 * Base DialogFragment that lets a subclass supply a layout and bind its views, while this class
 * sizes and styles the dialog window. onCreate sets the no-title NiceDialog style and takes the
 * layout id from getLayoutResId. When there is saved state, it then replaces that id and every
 * window setting with the saved values; onSaveInstanceState writes the same fields back.
 * onCreateView inflates layoutId and hands the view to convertView wrapped in a ViewHolder.
 * onStart applies dim, gravity, size, animation and cancelable to the window. Several lifecycle
 * callbacks also report to the Sensors Data FragmentTrackHelper.
 */
package com.quavafen.stepaward.business.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.base.utils.DensityUtils;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.stepaward.business.R;

public abstract class BaseNiceDialog extends DialogFragment {
    private final static String marginKey = StringDecoder.decode("");
    private final static String widthKey = StringDecoder.decode("");
    private final static String heightKey = StringDecoder.decode("");
    private final static String dimAmountKey = StringDecoder.decode("");
    private final static String gravityKey = StringDecoder.decode("");
    private final static String cancelableKey = StringDecoder.decode("");
    private final static String animationKey = StringDecoder.decode("");
    private final static String layoutIdKey = StringDecoder.decode("");
    /**
     * Set from getLayoutResId in onCreate, then overwritten by the saved value when state is
     * restored.
     */
    @LayoutRes
    protected int layoutId;
    @StyleRes
    private int windowAnimations;
    /**
     * margin, width and height are in dp. width 0 means full screen width minus the margins, width
     * -1 means wrap content, and height 0 means wrap content.
     */
    private int margin;
    private int width;
    private int height;
    /**
     * Half dimming by default; restored state replaces it.
     */
    private float dimAmount = 0.5f;
    private int gravity;
    private boolean cancelable = true;

    private void applyWindowParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = dimAmount;
            attributes.gravity = gravity;
            // A bottom dialog with no animation chosen gets DefaultAnimation. The choice is stored
            // in the field, so it is also saved with the state.
            if (gravity == Gravity.BOTTOM && windowAnimations == 0) {
                windowAnimations = R.style.DefaultAnimation;
            }
            // width 0: screen width minus the margin on both sides; -1: wrap content
            if (width == 0) {
                // Example: on a 1080 px screen where dp2px(16) returns 48, margin 16 gives a width
                // of 1080 - 2 * 48 = 984 px.
                attributes.width = DensityUtils.getScreenWidth() - 2 * DensityUtils.dp2px(margin);
            } else if (width == -1) {
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                // Any other width value is taken as dp.
                attributes.width = DensityUtils.dp2px(this.width);
            }
            // height has no -1 case: only 0 wraps, and every other value is converted from dp.
            if (height == 0) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                attributes.height = DensityUtils.dp2px(this.height);
            }
            window.setWindowAnimations(windowAnimations);
            window.setAttributes(attributes);
        }
        // Applied outside the window check, so cancelable takes effect even when there is no
        // window.
        this.setCancelable(cancelable);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the no-title feature and the theme apply
        // to it.
        setStyle(STYLE_NO_TITLE, R.style.NiceDialog);
        layoutId = getLayoutResId();
        // On recreation, saved values win over defaults and over getLayoutResId.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(marginKey);
            width = savedInstanceState.getInt(widthKey);
            height = savedInstanceState.getInt(heightKey);
            dimAmount = savedInstanceState.getFloat(dimAmountKey);
            gravity = savedInstanceState.getInt(gravityKey);
            cancelable = savedInstanceState.getBoolean(cancelableKey);
            windowAnimations = savedInstanceState.getInt(animationKey);
            layoutId = savedInstanceState.getInt(layoutIdKey);
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layoutId must be a real layout resource by now; 0 from getLayoutResId fails to inflate
        // unless saved state supplied an id.
        View v = inflater.inflate(layoutId, container, false);
        // Runs before the view is returned to the framework, so subclasses bind content and click
        // handlers on the fresh view.
        this.convertView(ViewHolder.create(v), this);
        return v;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(marginKey, margin);
        outState.putInt(widthKey, width);
        outState.putInt(heightKey, height);
        outState.putFloat(dimAmountKey, dimAmount);
        outState.putInt(gravityKey, gravity);
        outState.putBoolean(cancelableKey, cancelable);
        outState.putInt(animationKey, windowAnimations);
        outState.putInt(layoutIdKey, layoutId);
    }

    public void onStart() {
        super.onStart();
        // Runs on every start, so the window settings are applied again each time the dialog comes
        // back to the foreground.
        this.applyWindowParams();
    }

    public abstract int getLayoutResId();

    /**
     * Subclasses bind the inflated layout; dialog is passed so handlers can dismiss or reconfigure
     * it.
     */
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    /**
     * Each tracking override calls super first, then reports the event to FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
