/*
 * A title bar view that stacks a status-bar spacer, a title row with back and optional right
 * icons, and a bottom indicator line. It inflates the common_title_bar layout into itself and
 * reads its XML attributes once in the constructor. The values are then pushed onto the child
 * views through the same setters that callers use later. Style 1 selects the light defaults and
 * the black back icon. Any other style selects the dark defaults and the white icon.
 */
package com.obraren.tool.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.R;
import com.obraren.tool.utils.ImmersiveHelper;

/**
 * 通用标题栏：状态栏占位 + 标题栏 + 底部指示线。
 */
public class CommonTitleBar extends FrameLayout {
    // 顶部背景颜色
    private final int lightBarBgColor = Color.parseColor(StringDecoder.decode(""));
    /**
     * Default background for any style other than 1. It is used by the constructor when no
     * bar_bg_color is given, and by setBarStyle.
     */
    private final int darkBarBgColor = Color.parseColor(StringDecoder.decode(""));
    // 标题栏风格：DarkIcon, LightIcon
    private int barStyle;
    // 标题栏背景
    private int barBgColor;
    // 标题栏返回按钮图标
    private int backIconRes;
    // 标题栏右侧按钮图标，没有可忽略
    private int rightIconRes;
    private String title;
    private int titleColor;
    // 标题栏高度
    private float titleHeight;
    private int indicatorColor;
    /**
     * Height of the bottom line in pixels. A value of zero or less hides the line.
     */
    private float indicatorHeight;
    // 是否启用状态栏。 default：开启
    private boolean statusBarEnabled;

    // views
    private ImageView backIcon;
    private ImageView rightIcon;
    private TextView titleView;
    private LinearLayout rootLayout;
    private View indicatorView;
    private View fakeStatusBar;
    private View titleBgView;
    private LinearLayout rightContent;

    /**
     * When this is null, the back button finishes the hosting Activity instead of calling a
     * listener.
     */
    private View.OnClickListener backClickListener;

    public CommonTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleBar(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before the findViewById calls below, or they would find no
        // children.
        inflate(context, R.layout.common_title_bar, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        barStyle = typedArray.getInt(R.styleable.CommonTitleBar_bar_style, 1);
        // The style-based default is only used when bar_bg_color is absent. For example, style 2
        // with no color attribute gives darkBarBgColor.
        int defaultBgColor = typedArray.hasValue(R.styleable.CommonTitleBar_bar_bg_color) ? 0 :
                barStyle == 1 ? lightBarBgColor : darkBarBgColor;
        barBgColor = typedArray.getColor(R.styleable.CommonTitleBar_bar_bg_color, defaultBgColor);
        int defaultIconRes = typedArray.hasValue(R.styleable.CommonTitleBar_bar_back_icon) ? 0 :
                barStyle == 1 ? R.drawable.icon_common_back_black : R.drawable.icon_common_back_white;
        backIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_bar_back_icon, defaultIconRes);
        // -1 marks "no right icon". The icon is shown only when a real resource id replaces it, as
        // checked further down.
        rightIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_bar_right_icon, -1);
        title = typedArray.getString(R.styleable.CommonTitleBar_bar_title);
        int defaultTitleColor = typedArray.hasValue(R.styleable.CommonTitleBar_bar_title_color) ? 0 :
                Color.parseColor(StringDecoder.decode(barStyle == 1 ? "" : ""));
        titleColor = typedArray.getColor(R.styleable.CommonTitleBar_bar_title_color, defaultTitleColor);
        // getDimension returns pixels, so titleHeight and indicatorHeight hold pixel values even
        // though the setters name their parameter dp.
        titleHeight = typedArray.getDimension(R.styleable.CommonTitleBar_bar_title_height,
                getResources().getDimension(R.dimen.base_dp_44));
        indicatorColor = typedArray.getColor(R.styleable.CommonTitleBar_bar_indicator_color,
                Color.parseColor(StringDecoder.decode("")));
        indicatorHeight = typedArray.getDimension(R.styleable.CommonTitleBar_bar_indicator_height, 1);
        // The default of 1 centres the title, following the mapping in setBarTitlePosition.
        int titlePosition = typedArray.getInt(R.styleable.CommonTitleBar_bar_title_position, 1);
        statusBarEnabled = typedArray.getBoolean(R.styleable.CommonTitleBar_bar_status_bar, true);
        // The TypedArray is recycled only after every attribute has been read, because it cannot
        // be used afterwards.
        typedArray.recycle();

        backIcon = findViewById(R.id.iv_back);
        rightIcon = findViewById(R.id.iv_right);
        titleView = findViewById(R.id.title);
        rootLayout = findViewById(R.id.rootTitleBar);
        indicatorView = findViewById(R.id.indicator);
        fakeStatusBar = findViewById(R.id.fake_status_bar);
        titleBgView = findViewById(R.id.rl_bg);
        rightContent = findViewById(R.id.ll_right_content);

        rootLayout.setBackgroundColor(barBgColor);
        backIcon.setImageResource(backIconRes);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        setBarTitlePosition(titlePosition);
        indicatorView.setBackgroundColor(indicatorColor);
        if (rightIconRes != -1) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageResource(rightIconRes);
        }

        // A listener set through setBackClickListener overrides finishing the Activity. The click
        // is passed to the analytics tracking helper in both cases.
        backIcon.setOnClickListener(v -> {
            if (null == backClickListener) {
                // This cast requires the view's context to be an Activity whenever no custom back
                // listener is set.
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            } else {
                backClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The status bar is set up before the title height is applied. Disabling it re-applies the
        // title height itself.
        setStatusBarEnable(statusBarEnabled);
        setBarTitleHeight(titleHeight);
        setBarIndicatorHeight(indicatorHeight);
    }

    /**
     * @param enabled 是否启用状态栏，默认启用
     */
    private void setStatusBarEnable(boolean enabled) {
        statusBarEnabled = enabled;
        ViewGroup.LayoutParams layoutParams = fakeStatusBar.getLayoutParams();
        // When enabled, the spacer takes the system status-bar height, so the title row sits below
        // the status bar.
        if (statusBarEnabled) {
            layoutParams.height = ImmersiveHelper.getStatusBarHeight(getContext().getResources());
            fakeStatusBar.setLayoutParams(layoutParams);
            if (getContext() instanceof Activity) {
                // Only style 2 passes true to ImmersiveHelper.setStatusBarStyle. Style 1 passes
                // false.
                ImmersiveHelper.setStatusBarStyle((Activity) getContext(),
                        getContext() instanceof Activity && barStyle == 2);
            }
        } else {
            // The spacer is only reset when it currently has a height, so a spacer that is already
            // zero triggers no extra layout pass.
            if (layoutParams.height > 0) {
                layoutParams.height = 0;
                fakeStatusBar.setLayoutParams(layoutParams);
                // 状态栏占位高度清零后重新应用标题栏高度
                setBarTitleHeight(titleHeight);
            }
        }
    }
    /**
     * 标题栏右侧图标点击事件，有就设置
     */
    public void setRightClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    /**
     * 自定义标题栏左侧按钮点击事件。
     */
    public void setBackClickListener(OnClickListener listener) {
        // The listener is read on each click, so it can be set or replaced at any time after
        // construction.
        backClickListener = listener;
    }

    /**
     * setter
     */
    public void setBarAlpha(float alpha) {
        rootLayout.setAlpha(alpha);
    }

    public void setBarBgColor(int color) {
        barBgColor = color;
        rootLayout.setBackgroundColor(color);
    }

    public void setBarBgDrawable(Drawable drawable) {
        rootLayout.setBackground(drawable);
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        // Fixes the root height so the drawable covers spacer, title row and line. For example, a
        // 72 px spacer, a 1 px line and a 132 px title give 205. If the spacer has not been
        // measured yet, it counts as 0.
        layoutParams.height = (int) (fakeStatusBar.getMeasuredHeight() + indicatorHeight + titleHeight);
        rootLayout.setLayoutParams(layoutParams);
    }

    public void setBarIndicatorColor(int color) {
        indicatorColor = color;
        indicatorView.setBackgroundColor(color);
    }

    public void setBarIndicatorHeight(float dp) {
        indicatorHeight = dp;
        // Shows the line for positive heights and removes it from the layout otherwise.
        if (indicatorHeight > 0) {
            indicatorView.setVisibility(VISIBLE);
            ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
            // Fractional pixel values are truncated, for example 1.6 becomes 1.
            layoutParams.height = (int) dp;
            indicatorView.setLayoutParams(layoutParams);
        } else {
            indicatorView.setVisibility(GONE);
        }
    }

    public void setBarLeftView(int iconRes) {
        backIcon.setVisibility(VISIBLE);
        backIcon.setImageResource(iconRes);
    }

    public void setBarRightView(int iconRes) {
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setImageResource(iconRes);
    }

    /**
     * Replaces any custom background, back icon and title color with the defaults for the given
     * style. Unlike the constructor, it always recasts the context to Activity.
     */
    public void setBarStyle(int style) {
        barStyle = style;
        barBgColor = style == 1 ? lightBarBgColor : darkBarBgColor;
        backIconRes = style == 1 ? R.drawable.icon_common_back_black : R.drawable.icon_common_back_white;
        titleColor = Color.parseColor(StringDecoder.decode(style == 1 ? "" : ""));
        rootLayout.setBackgroundColor(barBgColor);
        backIcon.setImageResource(backIconRes);
        titleView.setTextColor(titleColor);
        ImmersiveHelper.setStatusBarStyle((Activity) getContext(),
                getContext() instanceof Activity && style == 2);
    }

    public void setBarTitle(String charSequence) {
        title = charSequence;
        titleView.setText(charSequence);
    }

    public void setBarTitleColor(int color) {
        titleColor = color;
        titleView.setTextColor(color);
    }

    /**
     * Only the title row is resized. The spacer and the line keep their own heights.
     */
    public void setBarTitleHeight(float dp) {
        titleHeight = dp;
        ViewGroup.LayoutParams layoutParams = titleBgView.getLayoutParams();
        layoutParams.height = (int) titleHeight;
        titleBgView.setLayoutParams(layoutParams);
    }

    @SuppressLint("RtlHardcoded")
    public void setBarTitlePosition(int position) {
        // 0 gives left gravity, 1 centre and 2 right. Any other value leaves the current gravity
        // unchanged.
        switch (position) {
            case 0:
                titleView.setGravity(Gravity.LEFT);
                break;
            case 1:
                titleView.setGravity(Gravity.CENTER);
                break;
            case 2:
                titleView.setGravity(Gravity.RIGHT);
                break;
        }
    }

    // 设置标题栏右侧自定义布局。
    public void setRightLayout(View rightLayout) {
        // A null view is ignored. Each non-null call appends another child rather than replacing
        // earlier ones.
        if (rightLayout == null) return;
        rightContent.setVisibility(VISIBLE);
        rightContent.addView(rightLayout);
    }
}
