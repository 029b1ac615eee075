/*
 * Renders a seven-day sign-in strip from a SignInBean: a title plus seven day items split over two
 * rows. Days up to the bean's sign count use the signed look. Day 3 and day 7 can show reward
 * icons instead of coins. Once their day is signed, these icons rock back and forth, some with a
 * glow, and accept clicks that record statistics. setData rebuilds the title and every item on
 * each call.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

import com.obraren.step_obraren.O0000O00;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;

import java.util.Locale;

import unnamed.EventTracker;

/**
 * 说明：每日签到
 */
public class SignView extends FrameLayout {

    /**
     * Holds the items for days 1 to 3; setData clears and refills it.
     */
    private LinearLayout firstLine;
    /**
     * Holds the items for days 4 to 7; setData clears and refills it.
     */
    private LinearLayout secondLine;
    private TextView tvSignTitle;
    /**
     * Kept from the last setData call for use by selfClickStatistics.
     */
    private SignInBean signInBean;
    private String enter;


    public SignView(@NonNull Context context) {
        super(context);
        // Each constructor calls init, so the row and title references are set before setData
        // runs.
        init();

    }


    private void init() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_view, this, true);
        firstLine = findViewById(R.id.ll_first_line);
        secondLine = findViewById(R.id.ll_second_line);
        tvSignTitle = findViewById(R.id.tv_sign_title);
    }

    private void openRedPacket(final int eventType, final int requestType, final String pageName) {

    }

    /**
     * 埋点
     */
    private void selfClickStatistics(String pageName) {
        // With data present, the click is tracked along with the sign count and remaining count.
        // Before any setData, only the page name and enter value are sent.
        if (signInBean != null) {
            EventTracker.trackSignClick(pageName, enter,
                    signInBean.getSignCount(),
                    signInBean.getSignRemainCount());
        } else {
            EventTracker.trackClick(pageName, enter);
        }
    }

    private void setRedPacketAnim(View view) {
        float po = 10;
        // Rotates between -10 and +10 degrees around the view's center, 300 ms per swing. It
        // reverses without end, so the view rocks until its animation is cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(-po, po,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        view.startAnimation(rotateAnimation);
    }

    /**
     * signInBean must be non-null because its getters are called directly; enter is kept for click
     * statistics.
     */
    public void setData(SignInBean signInBean, String enter) {
        this.signInBean = signInBean;
        this.enter = enter;
        // Clearing both rows first stops repeated calls from stacking extra items.
        firstLine.removeAllViews();
        secondLine.removeAllViews();
        int signCount = signInBean.getSignCount();
        String tvSignTitleText;
        // With fewer than 3 signs and receiveTwoCoupon under 2, the title shows the days left to 3
        // (signCount 1 gives 2). With 3 to 6 signs and receiveThreeCoupon under 2, it shows the
        // days left to 7 (signCount 5 gives 2). Otherwise it shows the sign count itself.
        if (signCount < 3 && signInBean.getReceiveTwoCoupon() < 2) {
            tvSignTitleText = String.format(Locale.CHINA, com.obraren.step_obraren.O0000O00.o0ooO0oO(""), (3 - signCount));
        } else if (signCount > 2 && signCount < 7 && signInBean.getReceiveThreeCoupon() < 2) {
            tvSignTitleText = String.format(Locale.CHINA, com.obraren.step_obraren.O0000O00.o0ooO0oO(""), (7 - signCount));
        } else {
            tvSignTitleText = String.format(Locale.CHINA, com.obraren.step_obraren.O0000O00.o0ooO0oO(""), signCount);
        }

        // The formatted text is parsed as HTML, so it can carry markup.
        tvSignTitle.setText(Html.fromHtml(tvSignTitleText));
        // 添加七个item
        for (int i = 1; i < 8; i++) {
            // 是否签到：只要给定签到次数大于等于i 则都已签到
            boolean sign = i <= signCount;
            // 加载数据
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_view_item, null);
            // The item is inflated without a parent, so wrap-content params are supplied here and
            // used when it is added to a row.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((TextView) view.findViewById(R.id.tv_day)).setText(i + "");
            // Signed and unsigned days get different colors for the day number and its label.
            if (sign) {
                ((TextView) view.findViewById(R.id.tv_day)).setTextColor(Color.parseColor(com.obraren.step_obraren.O0000O00.o0ooO0oO("")));
                ((TextView) view.findViewById(R.id.tv_day_label)).setTextColor(Color.parseColor(com.obraren.step_obraren.O0000O00.o0ooO0oO("")));
            } else {
                ((TextView) view.findViewById(R.id.tv_day)).setTextColor(Color.parseColor(com.obraren.step_obraren.O0000O00.o0ooO0oO("")));
                ((TextView) view.findViewById(R.id.tv_day_label)).setTextColor(Color.parseColor(com.obraren.step_obraren.O0000O00.o0ooO0oO("")));
            }
            view.findViewById(R.id.item_content).setBackgroundResource(sign ? R.drawable.icon_sign_item_view_selected : R.drawable.icon_sign_item_view);
            // The glow is hidden by default; only a red packet on a signed day turns it on.
            view.findViewById(R.id.iv_light).setVisibility(GONE);
            if (i == 3) {
                // On day 3, a receiveTwoCoupon of 2 shows a plain coin; any other value shows the
                // two-yuan red packet.
                if (signInBean.getReceiveTwoCoupon() == 2) {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(sign ? R.drawable.icon_sign_coin_open : R.drawable.icon_sign_coin);
                } else {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(R.drawable.icon_sign_in_two_yuan_redpacket);
                    // Only a signed day 3 makes the red packet clickable, lit and animated.
                    if (sign) {
                        view.findViewById(R.id.iv_coin).setOnClickListener(v -> {
                            openRedPacket(1, 2, com.obraren.step_obraren.O0000O00.o0ooO0oO(""));
                            selfClickStatistics(com.obraren.step_obraren.O0000O00.o0ooO0oO(""));
                        });
                        view.findViewById(R.id.iv_light).setVisibility(VISIBLE);
                        setRedPacketAnim(view.findViewById(R.id.iv_coin));
                    }
                }

            } else if (i == 7) {
                // 7红包
                if (signInBean.getReceiveThreeCoupon() < 2) {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(R.drawable.icon_sign_in_three_yuan_redpacket);
                    // On day 7, receiveThreeCoupon selects the icon. Under 2 shows the three-yuan
                    // red packet, 3 or 4 a gift, 5 an opened gift, and exactly 2 or above 5 a
                    // coin. Click handlers are attached only on a signed day.
                    if (sign) {
                        view.findViewById(R.id.iv_light).setVisibility(VISIBLE);
                        setRedPacketAnim(view.findViewById(R.id.iv_coin));
                        view.findViewById(R.id.iv_coin).setOnClickListener(v -> {
                            openRedPacket(2, 3, com.obraren.step_obraren.O0000O00.o0ooO0oO(""));
                            selfClickStatistics(com.obraren.step_obraren.O0000O00.o0ooO0oO(""));
                        });

                    }
                } else if (signInBean.getReceiveThreeCoupon() > 2 && signInBean.getReceiveThreeCoupon() < 5) {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(R.drawable.icon_sign_in_item_gift);
                    // A signed gift is animated and clickable, but its glow stays hidden.
                    if (sign) {
                        setRedPacketAnim(view.findViewById(R.id.iv_coin));
                        view.findViewById(R.id.iv_coin).setOnClickListener(v -> {
                            openRedPacket(3, 0, com.obraren.step_obraren.O0000O00.o0ooO0oO(""));
                            selfClickStatistics(com.obraren.step_obraren.O0000O00.o0ooO0oO(""));
                        });
                    }
                } else if (signInBean.getReceiveThreeCoupon() == 5) {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(R.drawable.icon_sign_in_item_gift_open);
                } else {
                    ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(sign ? R.drawable.icon_sign_coin_open : R.drawable.icon_sign_coin);
                }
            } else {
                ((ImageView) view.findViewById(R.id.iv_coin)).setImageResource(sign ? R.drawable.icon_sign_coin_open : R.drawable.icon_sign_coin);
            }
            // Days 1 to 3 go into the first row and days 4 to 7 into the second.
            if (i < 4) {
                firstLine.addView(view, layoutParams);
            } else {
                secondLine.addView(view, layoutParams);
            }
        }

    }


    public SignView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
