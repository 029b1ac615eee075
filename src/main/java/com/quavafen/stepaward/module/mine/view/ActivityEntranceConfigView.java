/*
 * Renders up to three activity entrance cards in a horizontal row from a list of config beans.
 * setData sorts the list in place by index, removes earlier cards, and inflates one card for each
 * of the first three beans, loading its icon, title and content and weighting its width by text
 * length. Tapping a card opens its jump URL, through ARouter when the jump type is 1 or
 * AdCoreHelper.openUrl otherwise, then tracks the title. A card with an empty URL only records the
 * click.
 */
package com.quavafen.stepaward.module.mine.view;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.DensityUtils;
import com.quavafen.stepaward.business.drawable.AvatarLoader;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.xm.ark.adcore.core.AdCoreHelper;

import java.util.Collections;
import java.util.List;

import unnamed.EventTracker;

public class ActivityEntranceConfigView extends LinearLayout {

    public ActivityEntranceConfigView(Context context) {
        super(context);
        // Each constructor sets horizontal orientation after super, so the cards sit side by side
        // even if XML set another orientation.
        setHorizontalLayout();
    }

    public ActivityEntranceConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalLayout();
    }

    public ActivityEntranceConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalLayout();
    }

    private void setHorizontalLayout() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @SensorsDataInstrumented
    private void onItemClick(UserInfo.ActivityEntranceConfigBean bean, View v) {
        // A null or empty jump URL leaves the card inert: only the analytics click is recorded,
        // with no navigation and no title event.
        if (TextUtils.isEmpty(bean.getJumpUrl())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (bean.getJumpType() == 1) { //路由跳转
            ARouter.getInstance().build(Uri.parse(bean.getJumpUrl())).navigation();
        } else {
            // Any jump type other than 1, including 0 or unknown values, opens the raw URL through
            // AdCoreHelper.
            AdCoreHelper.openUrl(getContext(), bean.getJumpUrl());
        }
        EventTracker.track(bean.getTitle());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        for (int i = 0; i < 10; i++) {}
    }


    public void setData(List<UserInfo.ActivityEntranceConfigBean> list) {
        // Sorts the caller's list in place, ascending by getIndex. The comparator never returns 0:
        // a null on either side yields -1 and a tie yields 1.
        Collections.sort(list, (o1, o2) -> {
            if (o1 == null || o2 == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return -1;
            }
            if (o1.getIndex() >= o2.getIndex()) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return 1;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return -1;
        });

        // Clearing first makes repeated setData calls replace the cards rather than append to
        // them.
        removeAllViews();
        int len = list.size();
        // i <= 2 caps the row at three cards, indexes 0 to 2. A shorter list shows all its items,
        // and an empty list leaves the row empty but still visible.
        for (int i = 0; i < len && i <= 2; i++) {
            UserInfo.ActivityEntranceConfigBean bean = list.get(i);
            // Inflating with a null parent drops the root's XML layout params, so they are
            // replaced below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mine_redpack, null, false);
            ImageView iv = view.findViewById(R.id.iv_item_img); //图标
            AvatarLoader.load(getContext(), iv, bean.getIconUrl());
            TextView title = view.findViewById(R.id.tv_item_title); //标题
            TextView content = view.findViewById(R.id.tv_item_message); //内容
            title.setText(bean.getTitle());
            title.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            content.setText(bean.getContent());
            // Base size is 92 by 110 dp, converted to pixels by DensityUtils.dpToPx.
            LayoutParams layoutParams = new LayoutParams(DensityUtils.dpToPx(92), DensityUtils.dpToPx(110));
            String longerText = bean.getTitle().length() > bean.getContent().length() ? bean.getTitle() : bean.getContent();
            // The weight is the length of the longer of title and content, so wordier cards take
            // more of the leftover width; a 4-character title with a 10-character content gives
            // weight 10.
            layoutParams.weight = longerText.length();
            layoutParams.rightMargin = DensityUtils.dpToPx(12);
            view.setLayoutParams(layoutParams);
            // The lambda captures this iteration's bean, so each card opens its own URL.
            view.setOnClickListener(v -> onItemClick(bean, v));
            addView(view);
        }

        // Made visible after the loop even if no card was added.
        setVisibility(View.VISIBLE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
