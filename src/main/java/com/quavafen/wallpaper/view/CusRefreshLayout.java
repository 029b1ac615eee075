/*
 * Pull-to-refresh header built on the library's classic header base. It changes the title text and
 * the arrow's rotation and visibility as the refresh layout reports state changes, and shows a
 * formatted last-refresh time under the title. The constructor reads XML attributes for sizes,
 * colors, timing and each state's text, falling back to static defaults and then to string
 * resources. The last-refresh time is kept in memory and, unless the host is a fragment-holding
 * activity, restored from and written to SharedPreferences under a key that includes the host
 * context's class name. onFinish stamps the current time after a successful refresh.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quavafen.wallpaper.R;
import com.obraren.step_obraren.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DensityHelper;

/**
 * 经典头部刷新头
 */
public class CusRefreshLayout extends InternalClassics implements RefreshHeader {

    /**
     * Fallback date pattern used when the srlTextUpdate attribute is absent; like the other static
     * defaults, it only affects headers constructed after it is set.
     */
    public static String defaultUpdateText;

    /**
     * Second line under the title, showing the formatted last-refresh time; created in the
     * constructor and added to the center layout.
     */
    protected TextView lastUpdateView;
    /**
     * 上次更新时间的字段名称
     */
    protected String lastUpdateKey = StringDecoder.decode("");
    /**
     * State texts, each resolved once in the constructor and then put on the title by
     * onStateChanged and onFinish.
     */
    protected String pullingText = null;
    protected String refreshingText = null;
    protected String loadingText = null;
    protected String releaseText = null;
    protected String finishText = null;
    protected String failedText = null;
    /**
     * Used not as shown text but as the SimpleDateFormat pattern for the last-refresh time.
     */
    protected String updateText = null;
    protected String secondaryText = null;

    /**
     * When false the time line is GONE in every state; when true it is VISIBLE at rest and
     * INVISIBLE while loading, which keeps its space in the layout.
     */
    protected boolean enableLastTime = true;
    protected Date lastUpdateTime;
    /**
     * Built from updateText with the default locale; setLastUpdateTime needs it, so it is created
     * before the constructor's first call to that method.
     */
    protected DateFormat dateFormat;
    /**
     * Stays null when the constructor takes the fragment-activity path, so setLastUpdateTime then
     * only updates the view and never persists.
     */
    protected SharedPreferences preferences;

    /**
     * 设置第二个强调色（主要用于文字）
     * @param accentColor 颜色值
     */
    @Override
    public InternalClassics setAccentColor(@ColorInt int accentColor) {
        // Goes through setLastUpdateColor, which calls the superclass setAccentColor directly;
        // calling this override from there would recurse without end.
        CusRefreshLayout self = setLastUpdateColor(accentColor);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return self;
    }

    /**
     * 完成刷新
     * @param refreshLayout RefreshLayout
     * @param success       数据是否成功刷新
     * @return 完成刷新动作满需要的时间
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Success shows the finish text and moves the stamp to now; failure shows the failure text
        // and keeps the previous time.
        if (success) {
            mTitleText.setText(finishText);
            // Skips stamping when no time has ever been set.
            if (lastUpdateTime != null) {
                setLastUpdateTime(new Date());
            }
        } else {
            mTitleText.setText(failedText);
        }
        int i = super.onFinish(refreshLayout, success);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return i;
    }

    /**
     * 状态改变事件，
     * 可以在这里设置一些动画增量动画效果
     *
     * @param refreshLayout   RefreshLayout
     * @param oldState 改变之前的状态
     * @param newState 改变之后的状态
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final View arrowView = this.mArrowView;
        final View lastUpdateView = this.lastUpdateView;
        switch (newState) {
            // None sets the time line's visibility and then falls through into PullDownToRefresh,
            // so returning to rest also restores the pulling text, shows the arrow and turns it
            // back to 0.
            case None:
                lastUpdateView.setVisibility(enableLastTime?VISIBLE:GONE);
            case PullDownToRefresh:
                mTitleText.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
                arrowView.animate().rotation(0);
                break;
            // Both refreshing states hide the arrow and show the refreshing text.
            case Refreshing:
            case RefreshReleased:
                arrowView.setVisibility(GONE);
                mTitleText.setText(refreshingText);
                break;
            // Turns the arrow 180 degrees; the pull and two-level states animate it back to 0.
            case ReleaseToRefresh:
                mTitleText.setText(releaseText);
                arrowView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(secondaryText);
                arrowView.animate().rotation(0);
                break;
            case Loading:
                arrowView.setVisibility(GONE);
                lastUpdateView.setVisibility(enableLastTime?INVISIBLE:GONE);
                mTitleText.setText(loadingText);
                break;
            // Other states leave the texts and views unchanged.
            default:
                break;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 设置上次刷新的时间
     * @param date 时间 - Date
     */
    public CusRefreshLayout setLastUpdateTime(Date date){
        // Memory and view are updated first, then the epoch milliseconds are written under
        // lastUpdateKey only when preferences exist and the view is not being drawn in the layout
        // editor; a null date throws in format before anything is saved.
        lastUpdateTime = date;
        lastUpdateView.setText(dateFormat.format(date));
        if (preferences!=null && !isInEditMode()) {
            preferences.edit().putLong(lastUpdateKey, date.getTime()).apply();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    /**
     * 设置上次刷新的时间的颜色
     * @param accentColor 颜色值
     */
    public CusRefreshLayout setLastUpdateColor(@ColorInt int accentColor) {
        // Keeps the accent color's RGB bits and forces alpha to 0xCC, e.g. 0xFF3366FF becomes
        // 0xCC3366FF, so the time text is slightly see-through next to the title.
        lastUpdateView.setTextColor((0x00ffffff & accentColor) | 0xcc000000);         //设置时间辅助颜色
        // The cast requires the inherited setter to return this header instance.
        CusRefreshLayout self = (CusRefreshLayout) super.setAccentColor(accentColor);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return self;
    }

    //<editor-fold desc="View">

    /**
     * 构造
     * @param context 上下文
     */
    public CusRefreshLayout(Context context) {
        this(context,null);
    }

    /**
     * 构造
     * @param context 上下文
     * @param attrs 属性集
     */
    public CusRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings({"deprecation","AccessStaticViaInstance"})
    public CusRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Created before the attribute work because setLastUpdateColor and setLastUpdateTime,
        // reached later in this constructor, write to it.
        lastUpdateView = new TextView(context);                             //时间文本视图
        lastUpdateView.setTextColor(Color.parseColor(StringDecoder.decode("")));//初始化时间文字颜色

        View arrowView = this.mArrowView;
        View lastUpdateView = this.lastUpdateView;
        View progressView = this.mProgressView;
        ViewGroup centerLayout = this.mCenterLayout;
        DensityHelper density = new DensityHelper();
        // The typed array is recycled only after every attribute, including the date pattern, has
        // been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams lpUpdate = new LinearLayout.LayoutParams(-2, -2);

        lpUpdate.topMargin = typedArray.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextTimeMarginTop, density.dip2px(0));
        lpArrow.rightMargin = lpProgress.rightMargin = typedArray.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, density.dip2px(20));
        // Each size read falls back to the current value; the general srlDrawableSize reads come
        // last, so when set they override the arrow- and progress-specific sizes.
        lpArrow.width = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.height);
        lpArrow.width = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.height);
        lpProgress.width = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = typedArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.height);

        mFinishDuration = typedArray.getInt(R.styleable.ClassicsHeader_srlFinishDuration, mFinishDuration);
        enableLastTime = typedArray.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, enableLastTime);
        // The attribute holds a SpinnerStyle ordinal; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        mSpinnerStyle = SpinnerStyle.values()[typedArray.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal())];

        this.mArrowView.setImageResource(R.drawable.icon_refresh_progress);
        this.mProgressView.setImageResource(R.drawable.icon_refresh_progress);

        // Attribute sizes are applied as raw pixels; without the attribute, the plain setTextSize
        // call uses scaled sp units, 16 for the title and 12 for the time.
        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, DensityHelper.dp2px(16)));
        } else {
            mTitleText.setTextSize(16);
        }
        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextSizeTime)) {
            this.lastUpdateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTime, DensityHelper.dp2px(12)));
        } else {
            this.lastUpdateView.setTextSize(12);
        }

        // Colors are applied only when present, so the superclass defaults stand otherwise; the
        // accent path also tints the time line.
        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            super.setPrimaryColor(typedArray.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            setLastUpdateColor(typedArray.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }

        // Every state text is resolved in the same order: XML attribute, then the matching static
        // default, then the bundled string resource.
        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextPulling)) {
            pullingText = typedArray.getString(R.styleable.ClassicsHeader_srlTextPulling);
        }else if(defaultPullingText!=null){
            pullingText = defaultPullingText;
        } else {
            pullingText = context.getString(R.string.srl_header_pulling);
        }

        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextLoading)) {
            loadingText = typedArray.getString(R.styleable.ClassicsHeader_srlTextLoading);
        }else if(defaultLoadingText!=null){
            loadingText = defaultLoadingText;
        } else {
            loadingText = context.getString(R.string.srl_header_loading);
        }

        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextRelease)) {
            releaseText = typedArray.getString(R.styleable.ClassicsHeader_srlTextRelease);
        }else if(defaultReleaseText!=null){
            releaseText = defaultReleaseText;
        } else {
            releaseText = context.getString(R.string.srl_header_release);
        }

        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextFinish)) {
            finishText = typedArray.getString(R.styleable.ClassicsHeader_srlTextFinish);
        }else if(defaultFinishText!=null){
            finishText = defaultFinishText;
        } else {
            finishText = context.getString(R.string.srl_header_finish);
        }

        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextFailed)) {
            failedText = typedArray.getString(R.styleable.ClassicsHeader_srlTextFailed);
        }else if(defaultFailedText!=null){
            failedText = defaultFailedText;
        } else {
            failedText = context.getString(R.string.srl_header_failed);
        }

        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextSecondary)) {
            secondaryText = typedArray.getString(R.styleable.ClassicsHeader_srlTextSecondary);
        }else if(defaultSecondaryText!=null){
            secondaryText = defaultSecondaryText;
        } else {
            secondaryText = context.getString(R.string.srl_header_secondary);
        }

        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextRefreshing)) {
            refreshingText = typedArray.getString(R.styleable.ClassicsHeader_srlTextRefreshing);
        }else if(defaultRefreshingText!=null){
            refreshingText = defaultRefreshingText;
        } else {
            refreshingText = context.getString(R.string.srl_header_refreshing);
        }

        if (typedArray.hasValue(R.styleable.ClassicsHeader_srlTextUpdate)) {
            updateText = typedArray.getString(R.styleable.ClassicsHeader_srlTextUpdate);
        }else if(defaultUpdateText!=null){
            updateText = defaultUpdateText;
        } else {
            updateText = context.getString(R.string.srl_header_update);
        }

        // An invalid pattern in updateText makes SimpleDateFormat throw here, failing
        // construction.
        dateFormat = new SimpleDateFormat(updateText, Locale.getDefault());
        typedArray.recycle();

        lastUpdateView.setId(4);
        lastUpdateView.setVisibility(enableLastTime?VISIBLE:GONE);
        centerLayout.addView(lastUpdateView, lpUpdate);
        // The layout editor preview shows the refreshing text; at runtime the header starts with
        // the pulling text.
        mTitleText.setText( isInEditMode() ? refreshingText : pullingText);                               //初始化文字
        mTitleText.setTextColor(Color.parseColor(StringDecoder.decode("")));                          //设置文字主要颜色

        try {
            // When the host is a FragmentActivity that already holds fragments, the stamp is set
            // to now and the constructor returns early, leaving preferences null so nothing is
            // read or saved.
            if(context instanceof FragmentActivity) {
                //获取支持库版本中所有附加的片段 FragmentManager
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null) {
                    List<Fragment> fragments = manager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        this.setLastUpdateTime(new Date());
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            // A failure in the fragment lookup is only logged, and construction goes on to the
            // SharedPreferences path.
            e.printStackTrace();
        }

        // Appending the context's class name gives each host screen its own stored time.
        lastUpdateKey = lastUpdateKey + context.getClass().getName();
        preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // Reads the saved time, defaulting to now when absent; setLastUpdateTime then writes it
        // straight back, so the key exists after the first construction.
        this.setLastUpdateTime(new Date(preferences.getLong(lastUpdateKey, System.currentTimeMillis())));
    }
    //</editor-fold>

    //<editor-fold desc="defaultXText">
    public static String defaultPullingText;
    /**
     * Static fallbacks for the state texts, read by the constructor only when the matching
     * attribute is missing.
     */
    public static String defaultRefreshingText;
    public static String defaultLoadingText;
    public static String defaultSecondaryText;
    public static String defaultReleaseText;
    public static String defaultFinishText;
    public static String defaultFailedText;
    //</editor-fold>
}
