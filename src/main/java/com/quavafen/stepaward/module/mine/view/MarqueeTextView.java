/*
 * Scrolls the text of a single-line text view horizontally at a constant speed, using a Scroller
 * with a linear interpolator that is installed on the view. startScrolling measures the text
 * width, works out a duration in proportion to the distance, and starts the scroll either after
 * scrollFirstDelay on the main looper or at once. computeScroll runs on each draw and checks
 * whether the scroller has finished while the view is not stopped. In mode 101 it resets the
 * scroll; in any other mode it starts again from one view-width left of the origin, with no delay.
 * The shared stopped flag gates startScrolling, and resetScroll sets it back to true.
 */
package com.quavafen.stepaward.module.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavafen.stepaward.R;

public class MarqueeTextView extends AppCompatTextView {

    /**
     * Created on the first startScrolling call and installed with setScroller. Until then it is
     * null, so computeScroll and resetScroll return early.
     */
    private Scroller scroller;

    /**
     * 水平方向起始位置
     */
    private int startX = 0;

    /**
     * 控制动画状态，如果为true的话在执行{@link #computeScroll()}，也不会重新开始滚动动画.
     */
    private boolean stopped = true;

    /**
     * 滚动的时长延迟标志
     */
    private boolean useDelay = true;

    /**
     * 默认以一个常速度进行滚动.
     */
    private int rndDuration;

    /**
     * 滚动模式
     * 100 循环滚动
     * 101 只滚动一次
     */
    private int scrollMode;

    /**
     * 首次滚动延迟.
     */
    private int scrollFirstDelay;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defaults are a 10000 ms interval, mode 100 (loop) and a 1000 ms first delay.
        // defStyleAttr is not passed here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
        rndDuration = array.getInt(R.styleable.MarqueeTextView_scroll_interval, 10000);
        scrollMode = array.getInt(R.styleable.MarqueeTextView_scroll_mode, 100);
        scrollFirstDelay = array.getInt(R.styleable.MarqueeTextView_scroll_first_delay, 1000);
        array.recycle();

        //设置属性.
        setSingleLine();
        // One line with no ellipsis keeps the whole text on a single row, so all of it can scroll
        // past rather than being truncated.
        setEllipsize(null);
    }

    /**
     * Returns the pixel width of the tight bounding box the paint gives for the full text, so
     * empty text gives 0.
     */
    private int measureTextWidth() {
        TextPaint paint = getPaint();
        String str = getText().toString();
        int iRet = 0;
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        iRet = rect.width();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return iRet;
    }

    @Override
    public void computeScroll() {
        // TextView's computeScroll advances the installed scroller and applies its position; the
        // loop check below then runs on every frame.
        super.computeScroll();
        if (scroller == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        //判断动画执行完毕没，是否循环，true for 循环，false for 只执行一次.
        if (scroller.isFinished() && (!stopped)) {
            // Single-pass mode: resetScroll jumps back to position 0 and leaves the view stopped,
            // so no further pass starts.
            if (scrollMode == 101) {
                resetScroll();
                for (int i = 0; i < 10; i++) {
                }
                return;
            }
            // stopped must be true before startScrolling, which returns at once otherwise. For
            // example, with a width of 300 and text of 600, startX is -300, the distance is 900
            // and the duration is 10000*900/600 = 15000 ms.
            stopped = true;
            startX = -1 * getWidth();
            useDelay = false;
            startScrolling();
        }
        if (Math.floorDiv(12,10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 获取循环的时长.
     */

    public int getRndDuration() {
        // Returns the time in ms for scrolling one text width; longer distances scale from this.
        int nRet = rndDuration;
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return nRet;
    }

    public int getScrollFirstDelay() {
        int nRet = scrollFirstDelay;
        if (Math.floorDiv(12,10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return nRet;
    }

    public int getScrollMode() {
        int nRet = scrollMode;
        for (int i = 0; i < 10; i++) {
        }
        return nRet;
    }

    /**
     * 重置滚动条，终止滚动，并回到最初始的位置.
     */
    public void resetScroll() {
        if (scroller == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        stopped = true;
        // A zero-length, zero-duration scroll snaps the scroller to position 0 and finishes it.
        // Because stopped is true, computeScroll will not restart it.
        scroller.startScroll(0, 0, 0, 0, 0);
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * 开始滚动.
     */

    public void startScrolling() {
        // Ignores the call while a pass is running (stopped is false) so that a scroll in progress
        // is not restarted.
        if (!stopped) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        //允许水平滚动
        setHorizontallyScrolling(true);
        //实例化
        if (scroller == null) {
            // The linear interpolator keeps the speed constant across the whole pass.
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }
        //起点终点位置，防止循环的时候不连贯，从getWidth(),首次进来的时候 0位置开始滚动
        int finalX = measureTextWidth();
        // On the first run startX is 0, so the distance equals the text width and the duration
        // equals rndDuration.
        int distance = finalX - startX;
        //动画时长 = rndDuration * (distance / 显示的文本宽度  )
        final int duration = Double.valueOf(rndDuration * distance * 1.0 / finalX).intValue();
        if (useDelay) {
            // The delayed first start sets stopped to false only after startScroll has run. Until
            // then the scroller is finished but stopped is still true, so computeScroll does not
            // loop early.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    scroller.startScroll(startX, 0, distance, 0, duration);
                    // invalidate triggers a draw, which calls computeScroll and keeps the
                    // animation going.
                    invalidate();
                    stopped = false;
                    if (67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }, scrollFirstDelay);
        } else {
            scroller.startScroll(startX, 0, distance, 0, duration);
            invalidate();
            stopped = false;
        }
        if (Math.floorDiv(12,10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 设置文本循环滚动的时长
     *
     * @param rndDuration 例如：设置10000表示滚动速度循环时间为:10000 ms.
     */

    public void setRndDuration(int rndDuration) {
        // Takes effect at the next startScrolling call; a pass already running keeps its duration.
        this.rndDuration = rndDuration;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * 首次滚动延迟.
     */
    public void setScrollFirstDelay(int scrollFirstDelay) {
        // Used only while useDelay is true, which is the first start; once computeScroll has
        // looped, useDelay is false.
        this.scrollFirstDelay = scrollFirstDelay;
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setScrollMode(int scrollMode) {
        for (int i = 0; i < 10; i++) {
        }
        // Read by computeScroll each time a pass finishes, so a change applies from the next pass.
        this.scrollMode = scrollMode;
    }
}
