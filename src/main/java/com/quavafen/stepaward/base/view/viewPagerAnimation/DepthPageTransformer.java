/*
 * Page transformer for ViewPager that leaves the current and left pages untouched while the page
 * coming from the right fades in, grows from 75% scale and is held in place against the pager's
 * own sliding, giving a depth effect. The position argument is the page's offset in page widths: 0
 * is centred, -1 is one page to the left and 1 is one page to the right.
 */
package com.quavafen.stepaward.base.view.viewPagerAnimation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @desc: ABViewPager滑动动画
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    /**
     * 滑动动画
     */
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // Pages fully off screen are only hidden; their translation and scale keep whatever values
        // they last had.
        if (position < -1) {
            view.setAlpha(0f);
        } else if (position <= 0) {
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {
            view.setAlpha(1 - position);
            // Cancels the pager's normal horizontal shift so the incoming page stays behind the
            // current one instead of sliding in.
            view.setTranslationX(pageWidth * -position);
            // Example: position 0.5 gives alpha 0.5, translationX of minus half the width and
            // scale 0.75 + 0.5 * 0.25 = 0.875; at position 1 the scale is 0.75.
            float scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0f);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
