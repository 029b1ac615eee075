/*
 * Serves pager pages from a list of prebuilt views, with a parallel list of titles. Each page's
 * key object is its view, and isViewFromObject matches by identity. instantiateItem attaches the
 * view, but destroyItem leaves it attached, so a page that comes back may already be in the
 * container.
 */
package com.quavafen.stepaward.base.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewsPagerAdapter extends PagerAdapter {
    private final boolean enabled;
    private final String tag;
    private ArrayList<View> views;
    private ArrayList<String> titles;

    public ViewsPagerAdapter() {
        enabled = false;
        tag = this.getClass().getSimpleName();
        views = new ArrayList<View>();
        titles = new ArrayList<>();
    }

    // Pages stay attached to the container; nothing is removed here
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        int count = views == null ? 0 : views.size();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        boolean result = view == object;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles get null, so titles may be shorter than views.
        if (titles != null && position < titles.size()) {
            CharSequence result = titles.get(position);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position must be below getCount, or the list lookup throws.
        View view = views.get(position);
        try {
            // Fails when the page is still attached from an earlier pass
            container.addView(view);
        } catch (Exception ignore) {

        }
        for (int i = 0; i < 10; i++) {}
        return view;
    }

}
