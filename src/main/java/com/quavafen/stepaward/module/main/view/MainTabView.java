/*
 * Turns a Material TabLayout into a tab bar whose tabs are described by a list of MainTabBean
 * items. setTabs stores the list and takes the style flag, background image and selected text
 * color from the first bean. For each existing tab it then sets a custom view, binds its icon,
 * title and red dot, and registers a selection listener. On each selection every tab is first
 * reset to its unselected icon and normal color, then the chosen tab is highlighted and
 * selectedTabId updated, which getCurrentTabPosition maps back to an index. A static flag shared
 * by all instances can consume touches to block tab clicks.
 */
package com.quavafen.stepaward.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.drawable.ImageOptions;
import com.quavafen.stepaward.business.drawable.AvatarLoader;
import com.quavafen.stepaward.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.obraren.step_obraren.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.EventTracker;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class MainTabView extends TabLayout {

    /**
     * Shared by every instance; when true, both touch overrides consume events so no tab reacts to
     * taps.
     */
    private static boolean stopTabClick;

    private int normalTextColor;
    private int selectedTextColor;


    /**
     * Id of the bean shown as selected: set to the first bean's id during binding, updated on each
     * selection, and searched for by getCurrentTabPosition.
     */
    private int selectedTabId;

    private List<MainTabBean> tabBeans;
    private ImageOptions imageOptions;
    private MainSectionsPagerAdapter fragmentAdapter;
    /**
     * Set from the first bean in setTabs (getAroundStyle() == 1); it switches every tab to the
     * exceed layout, turns off clipping and suppresses red-dot handling.
     */
    private boolean aroundStyle;

    public MainTabView(Context context) {
        super(context);
        imageOptions = new ImageOptions.Builder()
                .setRadius(5)
                .build();
        initColors(context);
    }

    public MainTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageOptions = new ImageOptions.Builder()
                .setRadius(5)
                .build();
        initColors(context);
    }

    public MainTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageOptions = new ImageOptions.Builder()
                .setRadius(5)
                .build();
        initColors(context);
    }

    private void initColors(Context context) {
        normalTextColor = getResources().getColor(R.color.main_tab_color_normal);
        // This resource color is only a default; setTabs replaces it with the first bean's text
        // color.
        selectedTextColor = getResources().getColor(R.color.main_tab_color_selected);
    }

    /**
     * Returns at once for a null or empty url. Any exception thrown by the loaders is swallowed,
     * so a failed load never reaches the caller.
     */
    private void loadTabIcon(Context context, final GifImageView imageView, String url, int tabId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // the loader is chosen by the url's suffix
            if (url.toLowerCase().endsWith(StringDecoder.decode(""))) {
                AvatarLoader.loadMatched(context, imageView, url, imageOptions);
            } else {
                AvatarLoader.load(context, imageView, url, imageOptions);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns every tab to its unselected look: a visible icon loaded from getIconUnSelect and the
     * normal text color. Tabs lacking a custom view, a bean tag or an icon view are skipped.
     */
    private void resetTabIcons() {
        for (int i = 0; i < getTabCount(); i++) {
            final Tab tab = getTabAt(i);
            if (tab == null) {
                continue;
            }
            final View tabView = tab.getCustomView();
            if (tabView == null) {
                continue;
            }
            final MainTabBean tabBean = (MainTabBean) tab.getTag();
            GifImageView imageView = tabView.findViewById(R.id.tab_icon);
            if (tabBean == null || imageView == null) {
                continue;
            }
            int tabId = tabBean.getId();
            imageView.setVisibility(VISIBLE);
            loadTabIcon(imageView.getContext(), imageView, tabBean.getIconUnSelect(), tabId);
            TextView textView = tabView.findViewById(R.id.tab_name);
            textView.setTextColor(normalTextColor);

        }
    }

    /**
     * aroundStyle takes priority, so a center bean in around style still gets the selected-exceed
     * layout. Otherwise center beans get the center-exceed layout and the rest the plain one.
     */
    private void setTabCustomView(Tab tab, MainTabBean bean) {
        int viewId = R.layout.view_main_tab;
        if (aroundStyle) {
            viewId = R.layout.view_main_tab_selected_exceed;

        } else if (bean.isCenter()) {
            viewId = R.layout.view_main_tab_center_exceed;
        }
        tab.setCustomView(viewId);
    }

    /**
     * Sets a tab's initial state. Index 0 is treated as selected: selected icon, selected color
     * and selectedTabId. Every other index gets its unselected icon and the normal color. Nothing
     * is bound if the bean or any of the three child views is missing.
     */
    private void bindTabView(int index, MainTabBean bean, View customView) {
        GifImageView imageView = customView.findViewById(R.id.tab_icon);
        TextView titleTextView = customView.findViewById(R.id.tab_name);
        View redPointView = customView.findViewById(R.id.view_red_dot);
        if (bean == null || imageView == null || titleTextView == null || redPointView == null) {
            return;
        }
        Context context = getContext().getApplicationContext();
        final int tabId = bean.getId();
        if (index == 0) {
            if (context instanceof Activity) {
                ((Activity) context).setTitle(bean.getTitle());
            }
            selectedTabId = bean.getId();
            loadTabIcon(context, imageView, bean.getIconSelected(), tabId);
            titleTextView.setTextColor(selectedTextColor);
        }
        if (index != 0) {
            loadTabIcon(context, imageView, bean.getIconUnSelect(), tabId);
            titleTextView.setTextColor(normalTextColor);
        }
        titleTextView.setText(bean.getTitle());
        // In around style the red dot keeps whatever visibility the layout gives it.
        if (!aroundStyle) {
            redPointView.setVisibility(bean.isShowRedPoint() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * selectedTabId and the title are updated before the view checks, so they change even when the
     * tab has no custom view or icon view.
     */
    private void applySelectedTab(Tab tab) {
        if (tab == null) {
            return;
        }
        final MainTabBean tabBean = (MainTabBean) tab.getTag();
        if (tabBean == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(tabBean.getTitle());
        }
        selectedTabId = tabBean.getId();
        final View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        final GifImageView imageView = customView.findViewById(R.id.tab_icon);
        if (imageView == null) {
            return;
        }
        int tabId = tabBean.getId();
        loadTabIcon(imageView.getContext(), imageView, tabBean.getIconSelected(), tabId);

        TextView textView = customView.findViewById(R.id.tab_name);
        textView.setTextColor(selectedTextColor);

        // The red dot shows only until the first selection: it is cleared on the bean and hidden
        // in the view. This is skipped in around style, matching bindTabView.
        if (tabBean.isShowRedPoint() && !aroundStyle) {
            tabBean.clearRedPoint();
            customView.findViewById(R.id.view_red_dot).setVisibility(View.INVISIBLE);
        }
    }

    public static void setStopTabClick(boolean stopTabClick) {
        MainTabView.stopTabClick = stopTabClick;

    }

    /**
     * 设置tabLayout的背景图
     *
     * @param tabBean
     */
    private void setTabLayoutBg(MainTabBean tabBean) {
        // The image is requested at screen width by 57dp and set as this view's background once
        // ready. An empty url leaves the current background unchanged.
        final String bgImage = tabBean.getBgImage();
        if (!TextUtils.isEmpty(bgImage)) {
            Glide.with(getContext())
                    .load(bgImage)
                    .override(getResources().getDisplayMetrics().widthPixels, SizeUtils.dp2px(57))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            setBackground(resource);
                        }

                        // No cleanup is done when the request is cleared.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Linear search of tabBeans for selectedTabId, falling back to 0 when no bean matches.
     * Example: bean ids 3, 7, 9 with selectedTabId 7 give 1. tabBeans is null before setTabs and
     * after detach.
     */
    public int getCurrentTabPosition() {

        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).getId() == selectedTabId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * aroundStyle样式或居中的tab时，关闭各级父布局对子View的裁剪
     *
     * @param customView
     * @param center
     */
    public void disableClipChildren(View customView, boolean center) {
        // Clipping is only changed in around style or for a center tab, whose content can extend
        // past its cell.
        if (!aroundStyle && !center) {
            return;
        }
        try {
            // Turns clipping off at four levels: two parents up from the custom view, then this
            // layout and its own parent. A missing or non-ViewGroup parent throws, is caught and
            // logged, and leaves the levels already changed in place.
            ViewGroup itemView = (ViewGroup) customView.getParent();
            itemView.setClipChildren(false);
            ViewGroup tabView = (ViewGroup) itemView.getParent();
            tabView.setClipChildren(false);

            setClipChildren(false);
            ViewGroup layout = (ViewGroup) getParent();
            layout.setClipChildren(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only decorates tabs that getTabAt already returns, so tabs must be added first; beans past
     * getTabCount are stored but get no view. A new selection listener is added on every call.
     */
    public void setTabs(List<MainTabBean> tabs) {
        this.tabBeans = tabs;
        for (int i = 0; i < tabs.size(); i++) {
            final MainTabBean bean = tabs.get(i);
            if (i == 0) {
                //第一个tab决定tab是否有过多的效果。
                this.aroundStyle = bean.getAroundStyle() == 1;
                setTabLayoutBg(bean);
                // Replaces the color read from resources in initColors.
                selectedTextColor = bean.getTextColor();
            }
            final Tab tab = this.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setTag(bean);
            setTabCustomView(tab, bean);
            final View customView = tab.getCustomView();
            if (customView == null) {
                continue;
            }
            // Runs after setTabCustomView because it walks up from the custom view through its
            // parents.
            disableClipChildren(customView, bean.isCenter());
            bindTabView(i, bean, customView);
            // Records one event per bound tab, keyed by its title.
            EventTracker.track(tabs.get(i).getTitle(), StringDecoder.decode(""));
        }
        this.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Reset must come before apply; in the other order the chosen tab would end up
                // with its unselected icon and normal color.
                resetTabIcons();
                applySelectedTab(tab);
                final MainTabBean tabBean = (MainTabBean) tab.getTag();
                if (tabBean == null) {
                    // A tab without a bean still reports the selection to the analytics helper but
                    // skips the title event.
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);

                    return;
                }
                EventTracker.track(tabBean.getTitle(), StringDecoder.decode(""))
                ;
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);

            }

            @Override
            public void onTabUnselected(Tab tab) {

            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Preloads images through the application context ahead of binding: both icon states for every
     * non-null bean, plus the background when one is set. A null or empty list does nothing.
     */
    public void preloadTabImages(List<MainTabBean> tabs) {
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        final Context context = getContext().getApplicationContext();
        for (MainTabBean bean : tabs) {
            if (bean == null) {
                continue;
            }
            AvatarLoader.preload(context, bean.getIconUnSelect(), imageOptions);
            AvatarLoader.preload(context, bean.getIconSelected(), imageOptions);
            if (!TextUtils.isEmpty(bean.getBgImage())) {
                AvatarLoader.preload(context, bean.getBgImage(), imageOptions);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // References are dropped on detach, so getTabBean returns null until setTabs runs again.
        fragmentAdapter = null;
        tabBeans = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // While stopTabClick is set, this layout intercepts every touch, so child tab views never
        // receive it.
        return stopTabClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is also consumed here, so TabLayout's own handling is skipped.
        return stopTabClick || super.onTouchEvent(event);
    }

    public MainTabBean getTabBean(int currentItem) {
        // Bounds-checked lookup that returns null for a null list or an index outside 0..size-1,
        // such as -1 or size.
        if (tabBeans != null && currentItem > -1 && currentItem < tabBeans.size()) {
            return tabBeans.get(currentItem);
        }
        return null;
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter sectionsPagerAdapter) {
        // Held only as a reference and cleared again in onDetachedFromWindow.
        this.fragmentAdapter = sectionsPagerAdapter;
    }
}
