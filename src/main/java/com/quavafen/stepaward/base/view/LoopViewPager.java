/*
 * Presents a pager adapter with more than one page as an endless loop by wrapping it in an adapter
 * that reports two extra virtual pages, one before the first real page and one after the last.
 * Callers use real indices: setCurrentItem adds one to reach the virtual page, while
 * getCurrentItem, page-change callbacks and getAdapter translate back to the real index and
 * adapter. An internal listener watches for the pager resting on either extra page and jumps
 * without animation to the matching real page, then forwards events to the listener the caller
 * registered. Adapters with zero or one page are installed unwrapped, with the caller's listener
 * registered directly.
 */
package com.quavafen.stepaward.base.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that wraps its adapter with one extra page on each side so paging wraps around.
 */
public class LoopViewPager extends ViewPager {

    private LoopPagerAdapter loopAdapter;
    private PagerAdapter originalAdapter;
    private boolean boundaryCaching = false;
    /**
     * Caller's listener; it receives real positions through internalPageListener while looping, or
     * is registered on the base pager directly when not looping.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener() {
        // Offset from the previous scroll callback; a boundary jump needs two consecutive zero
        // offsets, meaning the scroll has settled.
        private float lastPositionOffset = -1f;
        // Starts at -1, so the first selection differs from any real position and is forwarded.
        private float lastSelectedPosition = -1f;

        public void onPageScrolled(int i, float v, int i1) {
            int position = i;
            if (loopAdapter != null) {
                position = loopAdapter.getRealPosition(i);
                // Resting on virtual page 0 or count-1, the copies of the last and first real
                // pages, jumps to the real page; with 3 real pages, virtual 4 maps to real 0 and
                // setCurrentItem(0) lands on virtual 1.
                if (v == 0 && lastPositionOffset == 0 && (i == 0 || i == loopAdapter.getCount() - 1)) {
                    setCurrentItem(position, false);
                }
            }
            lastPositionOffset = v;

            if (pageChangeListener != null) {
                // While on the last real page, the offset is not passed on: past halfway the
                // caller sees page 0, otherwise the last page, both with zero offset; this branch
                // also runs when no loop adapter is installed.
                if (loopAdapter != null && position != loopAdapter.getRealCount() - 1) {
                    pageChangeListener.onPageScrolled(position, v, i1);
                } else {
                    if (v > .5) {
                        pageChangeListener.onPageScrolled(0, 0f, 0);
                    } else {
                        pageChangeListener.onPageScrolled(position, 0f, 0);
                    }
                }
            }
        }

        public void onPageSelected(int i) {
            int position = loopAdapter.getRealPosition(i);

            // A repeat of the same real page is not forwarded, so the jump from a boundary copy to
            // its real page (virtual 4 to virtual 1, both real 0) is reported once.
            if (lastSelectedPosition != position) {
                lastSelectedPosition = position;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }
        }

        public void onPageScrollStateChanged(int i) {

            if (loopAdapter != null) {
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = loopAdapter.getRealPosition(position);
                // Once scrolling stops on a boundary copy, jumps to the real page so the loop can
                // continue; this backs up the check in onPageScrolled.
                if (i == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == loopAdapter.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(i);
            }

        }
    };

    public LoopViewPager(Context context) {
        super(context);
        initPageListener();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageListener();
    }

    /**
     * Installed at construction so the internal listener is in place before any adapter is set.
     */
    private void initPageListener() {
        super.setOnPageChangeListener(internalPageListener);
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the adapter the caller passed in rather than the wrapper, so outside code never
        // counts the virtual pages.
        return loopAdapter != null ? loopAdapter.getRealAdapter() : originalAdapter;
    }

    @Override
    public int getCurrentItem() {
        // Maps the virtual index back to a real one; without a loop adapter it reports 0 whatever
        // page is shown.
        return loopAdapter != null ? loopAdapter.getRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        originalAdapter = adapter;
        loopAdapter = null;
        // Looping needs at least two pages; a single-page or null adapter is installed as is, and
        // the caller's listener replaces the internal one.
        if (originalAdapter != null && originalAdapter.getCount() > 1) {
            loopAdapter = new LoopPagerAdapter(originalAdapter);
            loopAdapter.setBoundaryCaching2(boundaryCaching);
            super.setAdapter(loopAdapter);
            super.setOnPageChangeListener(internalPageListener);
            // Starts on real page 0, which is virtual page 1.
            setCurrentItem(0, false);
        }else{
            super.setAdapter(adapter);
            super.setOnPageChangeListener(pageChangeListener);
        }

    }

    /**
     * Stored so adapters created later by setAdapter get the same setting; it is also pushed to
     * the current wrapper.
     */
    public void setBoundaryCaching(boolean caching) {
        boundaryCaching = caching;
        if (loopAdapter != null) {
            loopAdapter.setBoundaryCaching2(boundaryCaching);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (loopAdapter != null) {
            // Converts a real index to its virtual one by adding 1, so real 0 becomes virtual 1.
            item = loopAdapter.getVirtualPosition(item);
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Compares against the real current index, so asking for the page already shown does
        // nothing; otherwise it scrolls smoothly.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
        // While looping, the internal listener stays registered and forwards to this one with
        // translated positions.
        if (loopAdapter == null) {
            super.setOnPageChangeListener(listener);
        }
    }

    /**
     * Holds a boundary page whose destruction was deferred so it can be handed back by the next
     * instantiateItem for the same virtual position.
     */
    static class CachedItem {
        ViewGroup container;
        int position;
        Object object;

        public CachedItem(ViewGroup container, int position, Object object) {
            this.container = container;
            this.position = position;
            this.object = object;
        }
    }

    private class LoopPagerAdapter extends PagerAdapter {

        private PagerAdapter wrappedAdapter;
        /**
         * Deferred boundary pages keyed by virtual position; replaced with an empty array on
         * notifyDataSetChanged.
         */
        private SparseArray<CachedItem> destroyedItems = new SparseArray<CachedItem>();
        private boolean boundaryCaching;

        LoopPagerAdapter(PagerAdapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
        }

        private int getFirstIndex() {
            return 1;
        }

        /**
         * Virtual index of the last real page; with 3 real pages the real pages occupy virtual 1
         * to 3.
         */
        private int getLastIndex() {
            return getFirstIndex() + getRealCount() - 1;
        }

        public int getRealCount() {
            return wrappedAdapter.getCount();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int firstIndex = getFirstIndex();
            int lastIndex = getLastIndex();
            int execPosition;
            // Fragment-based adapters receive the virtual position unchanged, other adapters the
            // real one.
            if (wrappedAdapter instanceof FragmentPagerAdapter || wrappedAdapter instanceof FragmentStatePagerAdapter) {
                execPosition = position;
            } else {
                execPosition = getRealPosition(position);
            }

            // With boundary caching on, the pages at the first and last real virtual indices are
            // kept in destroyedItems instead of being destroyed.
            if (boundaryCaching && (position == firstIndex || position == lastIndex)) {
                destroyedItems.put(position, new CachedItem(container, execPosition, object));
            } else {
                wrappedAdapter.destroyItem(container, execPosition, object);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            wrappedAdapter.finishUpdate(container);
        }


        @Override
        public int getCount() {
            // Two extra virtual pages: one at index 0 and one after the last real page.
            return wrappedAdapter.getCount() + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int execPosition;
            if (wrappedAdapter instanceof FragmentPagerAdapter || wrappedAdapter instanceof FragmentStatePagerAdapter) {
                execPosition = position;
            } else {
                execPosition = getRealPosition(position);
            }
            // A cached boundary page is returned and removed from the cache, skipping the wrapped
            // adapter.
            if (boundaryCaching) {
                CachedItem item = destroyedItems.get(position);
                if (item != null) {
                    destroyedItems.remove(position);
                    return item.object;
                }
            }
            return wrappedAdapter.instantiateItem(container, execPosition);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return wrappedAdapter.isViewFromObject(view, object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Cached pages may no longer match the data, so the cache is dropped before the pager
            // queries items again.
            destroyedItems = new SparseArray<CachedItem>();
            super.notifyDataSetChanged();
        }

        public int getVirtualPosition(int position) {
            return position + 1;
        }

        public PagerAdapter getRealAdapter() {
            return wrappedAdapter;
        }

        /**
         * Maps a virtual index to a real one modulo the real count; with 3 real pages, virtual 0
         * gives -1 % 3 = -1, corrected to 2, and virtual 4 gives 0. An empty adapter returns 0 so
         * the modulo never divides by zero.
         */
        int getRealPosition(int position) {

            int realCount = getRealCount();
            if (realCount == 0)
                return 0;

            int realPosition = (position - 1) % realCount;
            if (realPosition < 0) {
                realPosition += realCount;
            }
            return realPosition;
        }

        void setBoundaryCaching2(boolean flag) {
            boundaryCaching = flag;
        }

        @Override
        public void restoreState(Parcelable bundle, ClassLoader classLoader) {
            wrappedAdapter.restoreState(bundle, classLoader);
        }

        @Override
        public Parcelable saveState() {
            return wrappedAdapter.saveState();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            wrappedAdapter.setPrimaryItem(container, position, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            wrappedAdapter.startUpdate(container);
        }
    }
}
