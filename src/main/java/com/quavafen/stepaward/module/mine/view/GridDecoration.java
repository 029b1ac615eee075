/*
 * Draws grid dividers for a RecyclerView that uses a grid or staggered grid layout manager. The
 * constructor takes the theme's listDivider drawable and a size of 2 pixels. getItemOffsets
 * reserves that space to the right of and below each item, dropping one side for items judged to
 * be on the bottom or right edge. onDraw paints a strip under and a strip to the right of each
 * visible child into that space. The edge checks depend on getSpanCount2 and on the layout
 * manager's type and orientation.
 */
package com.quavafen.stepaward.module.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表间隔线
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    /**
     * A one-entry attribute array, so index 0 in the constructor reads android:listDivider from
     * the context's theme.
     */
    private final static int[] ATTRS = new int[]{android.R.attr.listDivider};

    protected int dividerSize;//分隔线的尺寸
    protected Drawable divider;//分隔线
    protected Paint paint;//画笔

    public GridDecoration(Context context) {
        // Raw pixels, not dp: this gives a 2-pixel strip and a 2-pixel offset.
        dividerSize = 2;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Can be null if the theme defines no listDivider, which is why both draw methods check it
        // before use.
        divider = a.getDrawable(0);
        a.recycle();//释放a所占有的资源
    }

    /**
     * 画横向的分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The strip spans the child's width plus its horizontal margins, plus one dividerSize
            // more so it reaches under the vertical strip at the corner. It sits just below the
            // bottom margin: a child with left 0, right 100 and bottom 200, with no margins, gets
            // bounds (0, 200, 102, 202).
            final int right = child.getRight() + params.rightMargin + dividerSize;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // paint starts null and nothing in this class sets it, so this fill runs only once a
            // subclass or same-package code assigns one.
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 画纵向的分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The strip starts past the child's right margin and covers its height plus vertical
            // margins: a child with right 100, top 0 and bottom 200 gets bounds (100, 0, 102,
            // 200).
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取某个Item的四个偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Uses the position-based overload. The span count is -1 for other layout managers, but
        // both edge checks return false for those before using it, so every such item gets both
        // offsets.
        int spanCount = getSpanCount2(parent);
        // Counts all adapter items, not just visible children, so an adapter must be attached when
        // this runs.
        int childCount = parent.getAdapter().getItemCount();

        // The bottom check wins: a bottom item keeps only its right offset, a right-edge item
        // keeps only its bottom offset, and an item on both edges keeps the right offset. Under a
        // GridLayoutManager, isBottomEdge always returns false, so with 3 spans positions 2, 5 and
        // 8 get only a bottom offset and all others get both.
        if (isBottomEdge(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, dividerSize, 0);
        }
        else if (isRightEdge(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, 0, dividerSize);
        }
        else {
            outRect.set(0, 0, dividerSize, dividerSize);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private boolean isRightEdge(RecyclerView parent, int pos, int spanCount,
                                int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Marks the right column of a grid: positions whose 1-based number divides by
            // spanCount, such as 2, 5 and 8 with 3 spans.
            boolean edge = ((pos + 1) % spanCount == 0);
            for (int i = 0; i < 10; i++) {}
            return edge;
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                boolean edge = ((pos + 1) % spanCount == 0);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return edge;
            }
            else {
                // Horizontal staggered grid: the last column is any position at or past the
                // largest multiple of spanCount. With 7 items and 3 spans the cut is 6, so only
                // position 6 qualifies; with 6 items none does.
                childCount = childCount - childCount % spanCount;
                boolean edge = (pos >= childCount);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return edge;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    private boolean isBottomEdge(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // This branch falls through to the final return false, so under a GridLayoutManager no
            // item counts as a bottom edge.
            childCount = childCount - childCount % spanCount;
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Vertical staggered grid: the bottom row is positions from the largest multiple
                // of spanCount onward; 8 items with 3 spans gives 6, so positions 6 and 7 qualify.
                childCount = childCount - childCount % spanCount;
                boolean edge = (pos >= childCount);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return edge;
            }
            else {
                // Horizontal staggered grid: the bottom row is every position whose 1-based number
                // divides by spanCount.
                boolean edge = ((pos + 1) % spanCount == 0);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return edge;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;

    }


    protected int getSpanCount2(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // -1 marks any layout manager other than the two grid kinds.
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

        }
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return spanCount;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Horizontal strips are drawn first and vertical ones after. Both loops cover every
        // visible child, edge items included, and run before the items themselves are drawn.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
