/*
 * Lays out wallpaper pages in a RecyclerView one page at a time and reports page changes to a
 * PositionListener. Once attached to a RecyclerView, it installs a PagerSnapHelper so scrolling
 * settles on a single item, and it registers itself for child attach and detach events. The first
 * child attached sets the current page. After that, each attach records the latest attached
 * position, and detaching any other position makes that recorded position current and notifies the
 * listener. The scroll overrides only store the latest delta before delegating to
 * LinearLayoutManager.
 */
package com.quavafen.wallpaper.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.realpage.details.view.WallpaperItemCallback;
import com.obraren.step_obraren.StringDecoder;

public class WallpaperLayoutManager extends LinearLayoutManager
        implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Created in the constructor but only bound to a RecyclerView in onAttachedToWindow.
     */
    private final PagerSnapHelper snapHelper;

    /**
     * Position treated as the visible page; it stays -1 until the first child attaches.
     */
    private int currentPosition = -1;

    private PositionListener positionListener;

    /**
     * Starts at -1, and is compared with each detaching position to decide whether the page
     * changed.
     */
    private int lastAttachedPosition = -1;     // 最后被绑定的item

    /**
     * Delta from the most recent scroll call, negative when scrolling toward the start.
     */
    private int scrollOffset;

    /**
     * Ensures the initial page report is made only once, on the first child attach.
     */
    private boolean isFirstAttach = true;

    public WallpaperLayoutManager(Context context, int orientation) {
        // Layout is never reversed, whichever orientation is passed.
        super(context, orientation, false);
        snapHelper = new PagerSnapHelper();
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
        for (int n = 0; n < 10; n++) {
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Snapping is tied to the same RecyclerView this manager lays out, so flings come to rest
        // on exactly one page.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
        if (android.os.Build.BRAND.equals("")&& System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        final int position = getPosition(view);

        StringDecoder.decode("");
        String attachMessage = StringDecoder.decode("")
                + position;

        // The first attached view becomes the current page. The cast assumes each page view
        // implements WallpaperItemCallback.
        if (isFirstAttach) {
            currentPosition = position;
            isFirstAttach = false;
            if (positionListener != null) {
                final WallpaperItemCallback itemCallback = (WallpaperItemCallback) findViewByPosition(position);
                positionListener.onPageChanged(itemCallback, currentPosition);
            }
        }

        // item 被attach到view层级中，更新当前被绑定的 最后一个 item 的位置
        lastAttachedPosition = position;
        if (android.os.Build.BRAND.equals("")&& System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        int position = getPosition(view);

        // If the detaching view is not the last attached one, the list has moved to that last
        // page. For example, pages 0 and 1 are on screen, 1 attached last, and 0 detaches, so page
        // 1 becomes current. If the last attached view itself detaches, nothing is reported.
        if (lastAttachedPosition != position) {
            currentPosition = lastAttachedPosition;
            WallpaperItemCallback itemCallback = (WallpaperItemCallback) findViewByPosition(lastAttachedPosition);
            if (positionListener != null) {
                positionListener.onPageChanged(itemCallback, currentPosition);
                StringDecoder.decode("");
                String detachMessage = StringDecoder.decode("")
                        + position;
                StringDecoder.decode("");
                String currentMessage = StringDecoder.decode("")
                        + currentPosition;
                // When the detaching view can still be found, onPageSelected receives that view
                // and its own position, not the new current page.
                View view2 = findViewByPosition(position);
                if (view2 != null){
                    positionListener.onPageSelected((WallpaperItemCallback) view2, position);
                }
            }
            // Tells the detaching page it is no longer current. A missing view or one of another
            // type throws, and that exception is swallowed.
            try {
                ((WallpaperItemCallback)findViewByPosition(position)).onPageChanged();
            }catch (Exception e) {

            }
        }
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is recorded before delegating. The returned distance can be smaller than
        // requested at either end of the list.
        scrollOffset = dx;
        int nums = super.scrollHorizontallyBy(dx, recycler, state);
        for (int n = 0; n < 10; n++) {
        }
        return nums;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollOffset = dy;
        int nums = super.scrollVerticallyBy(dy, recycler, state);
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return nums;
    }

    /**
     * Callbacks this manager fires from its child attach and detach handling.
     */
    public interface PositionListener {
        /**
         * 当前页发生改变
         *
         * @param curPage 页面改变后的当前页
         * @param index   page 所在的索引
         */
        void onPageChanged(WallpaperItemCallback curPage, int index);

        /**
         * 当前页被选中
         *
         * @param curPage 页面改变后的当前页
         * @param index   page 所在的索引
         */
        void onPageSelected(WallpaperItemCallback curPage, int index);
    }

}
