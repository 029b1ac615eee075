/*
 * Custom page-indicator view that takes its page count from a ViewPager adapter, sizes itself to
 * fit that many items, and follows the pager's current page and scroll fraction. Chained setters
 * for dot drawables or colours, item size, height and spacing only store values.
 * setupWithViewPager then reads the page count, attaches the shared listener and requests layout,
 * so onMeasure can compute the width. The listener and setPosition write position and
 * positionOffset and invalidate the view, while onDraw only delegates to View.
 */
package com.quavafen.stepaward.base.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 描述：viep圆点
 */
public class ViewPagerIndicator extends View {

    /**
     * Gap in pixels between neighbouring items, counted pageCount - 1 times in the measured width.
     */
    private int spacing;

    /**
     * Read once from the adapter in setupWithViewPager; later changes to the adapter's count are
     * only picked up when that method is called again.
     */
    private int pageCount;

    private int position;

    /**
     * Fraction of the way from position toward the next page, as reported by onPageScrolled; reset
     * to 0 when a page is selected.
     */
    private float positionOffset = 0;

    private int itemSize;

    /**
     * Used directly as the measured height, so it stays 0 until setItemSizeAndHeight is called.
     */
    private int height;

    private Drawable unselectedDrawable;
    private Drawable selectedDrawable;

    int measuredWidth = 0;

    public ViewPagerIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    /**
     * The setters only store values and return this for chaining; none of them invalidates or
     * requests layout, so call them before setupWithViewPager or the first layout pass.
     */
    public ViewPagerIndicator setDrawables(@NonNull Drawable selectedDrawable, @NonNull Drawable unselectedDrawable) {
        this.selectedDrawable = selectedDrawable;
        this.unselectedDrawable = unselectedDrawable;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    public ViewPagerIndicator setItemSizeAndHeight(int itemSize, int height) {
        this.itemSize = itemSize;
        this.height = height;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    public ViewPagerIndicator setSpacing(int space) {
        this.spacing = space;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    /**
     * Builds oval drawables from the colours and replaces any set by setDrawables; whichever of
     * the two runs last wins.
     */
    public ViewPagerIndicator setColors(@ColorInt int selectedColor, @ColorInt int unselectedColor) {
        this.selectedDrawable = createDotDrawable(selectedColor);
        this.unselectedDrawable = createDotDrawable(unselectedColor);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this;
    }

    Drawable createDotDrawable(int color) {
        // A ShapeDrawable created this way has no intrinsic size, so the oval fills whatever
        // bounds it is given when drawn.
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.getPaint().setAntiAlias(true);
        for (int i = 0; i < 10; i++) {}
        return drawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a provisional size from the specs, but setMeasuredDimension below overrides
        // it, so the parent's constraints are ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pageCount > 1) {
            // Example: 3 pages, itemSize 10 and spacing 5 give (10 + 5) * 3 - 5 = 40, which is
            // three items and two gaps, because the trailing gap is subtracted.
            measuredWidth = (itemSize + spacing) * pageCount - spacing;
        } else if (pageCount == 1) {
            measuredWidth = itemSize;
        } else {
            measuredWidth = 0;
        }
        setMeasuredDimension(measuredWidth, height);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    /**
     * Moves the current page directly without touching positionOffset, so a fraction left from an
     * earlier scroll remains.
     */
    public void setPosition(int position) {
        this.position = position;

        invalidate();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setupWithViewPager(final ViewPager pager) {
        // Throws NullPointerException if the pager has no adapter yet, so the adapter must be set
        // first.
        pageCount = pager.getAdapter().getCount();

        // Removing before adding keeps repeated calls from registering this listener twice on the
        // same pager.
        pager.removeOnPageChangeListener(pageChangeListener);
        pager.addOnPageChangeListener(pageChangeListener);
        // A new pageCount changes the measured width, so a layout pass is needed for onMeasure to
        // run again.
        requestLayout();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * One listener instance is shared by every pager passed to setupWithViewPager, and all of them
     * write into this view's position state.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly while dragging or settling; position is the page at the left edge,
            // and together with the offset it describes the partial scroll.
            ViewPagerIndicator.this.position = position;
            ViewPagerIndicator.this.positionOffset = positionOffset;

            invalidate();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void onPageSelected(int position) {
            ViewPagerIndicator.this.position = position;
            // Clears the fraction so the selected page counts as fully reached even before the
            // scroll settles.
            ViewPagerIndicator.this.positionOffset = 0;

            invalidate();
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            for (int i = 0; i < 10; i++) {}
        }
    };
}
