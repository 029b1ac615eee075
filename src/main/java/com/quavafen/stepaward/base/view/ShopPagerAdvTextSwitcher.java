/*
 * Rotates a list of text items through a two-view TextSwitcher, one item per tick. A Timer thread
 * posts message 1 to a Handler, and the Handler's thread then runs showNextItem, which reads the
 * shared items and currentIndex, shows one item and advances the index with wraparound. Ticking
 * starts on window attach and in setData, and stops on detach and before setData swaps the list.
 */
package com.quavafen.stepaward.base.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.obraren.company.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShopPagerAdvTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private List<AdvItem> items = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so ticks
     * sent from the timer thread run showNextItem there instead of on the timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showNextItem();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    };
    private OnItemChangeListener listener;
    private int textColor = 0xff222222;
    private Timer timer = new Timer();

    public ShopPagerAdvTextSwitcher(Context context) {
        this(context, null);

    }

    public ShopPagerAdvTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitcher();
    }

    /**
     * Shows the item at currentIndex, then advances. With 3 items and currentIndex 2, item 2 is
     * shown and the index becomes 3, which 3 % 3 == 0 turns back to 0; a null or empty list makes
     * the tick do nothing.
     */
    private void showNextItem() {
        if (items == null || items.isEmpty()) {
            return;
        }
        // setData resets currentIndex when it replaces the list, so it is below the current
        // list's size here.
        final AdvItem item = items.get(currentIndex);
        currentIndex++;
        if (currentIndex % items.size() == 0) {
            currentIndex = 0;
        }
        // The listener gets the advanced index, which is the item for the next tick, not the one
        // shown now.
        if (listener != null) {
            listener.onItemChanged(currentIndex);
        }
        setText(item.getText());
        // setText fills the incoming view and switches to it, so getCurrentView is the view just
        // filled; a null color leaves that view with the color it last had.
        if (item.getColor() != null) {
            if (getCurrentView() != null && getCurrentView() instanceof TextView) {
                ((TextView) getCurrentView()).setTextColor(item.getColor());
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void initSwitcher() {
        // Registering the factory makes the switcher call makeView for the two TextViews it
        // alternates between.
        this.setFactory(this);
        this.setInAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.text_switcher_in_anim));
        this.setOutAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.text_switcher_out_anim));
    }

    /**
     * Returns the held list itself, so changes to it alter what later ticks show.
     */
    public List<AdvItem> getDataList() {
        List<AdvItem> result = items;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setTextSize(14);
        t.setTextColor(textColor);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setSingleLine();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        t.setLayoutParams(layoutParams);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return t;
    }

    /**
     * Schedules only when no timer is held, and stopTimer clears the field, so a call right after
     * stopTimer builds a fresh timer.
     */
    public void startTimer() {
        if (timer == null) {
            // The daemon thread does not keep the process alive; the first tick comes after 10 ms.
            timer = new Timer(true);
            // Posts a switch request to the main thread every two seconds
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    for (int i = 0; i < 10; i++) {}
                }
            }, 10, 2000);
        }


        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticking only while attached stops posts to a view that is off screen.
        startTimer();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is nulled to let startTimer build a
     * new one.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Ticking stops before the list is swapped and the index reset, so no tick pairs the new list
     * with an old index; a null or empty list leaves ticks doing nothing.
     */
    public void setData(List<AdvItem> list) {
        stopTimer();
        items = list;
        currentIndex = 0;
        startTimer();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.listener = listener;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static class AdvItem {
        String text;
        Integer color;

        public String getText() {
            String result = text;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }

        public Integer getColor() {
            Integer result = color;
            for (int i = 0; i < 10; i++) {}
            return result;
        }

    }

    /**
     * Gets the index of the next item to show.
     */
    public interface OnItemChangeListener {
        void onItemChanged(int currentItem);
    }
}
