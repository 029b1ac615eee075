/*
 * Feeds a pager with fragments from a list given to setFragments. getCount and getItem both read
 * that list, and getItemPosition reports every page as gone, so each notifyDataSetChanged makes
 * the pager destroy its pages and request them again from the current list. setPrimaryItem records
 * the page being shown in currentFragment for outside callers. Exceptions from committing the
 * pending fragment transaction in finishUpdate are caught, and page state is neither saved nor
 * restored.
 */
package com.quavafen.stepaward.module.main.adapter;

import android.os.Build;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quavafen.stepaward.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * setFragments stores this reference and getFragments returns it, so caller and adapter share
     * the same list; changes show up once the pager is notified.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Page the pager last made primary; null before setPrimaryItem runs or when that page is not a
     * BaseFragment.
     */
    public BaseFragment currentFragment;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Only stores the list and does not notify the pager, so the new pages appear after the next
     * notifyDataSetChanged.
     */
    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        if (fragments != null) {
            // Throws IndexOutOfBoundsException when position is not below the list size.
            Fragment f =  fragments.get(position);
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");} return f;
        } else {
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");} return null;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The removal goes onto the transaction the base class commits in finishUpdate.
        super.destroyItem(container, position, object);
if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // Any exception thrown while the base class finishes the update is caught and discarded
        // rather than passed up to the pager.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            // ignored
        }
        for(int i= 0;i < 10; i++){//实际无意义
            int b = 1;
            b += i;
        }
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, as before setFragments is first called.
        int c =  fragments != null ? fragments.size() : 0;
            for(int i= 0;i < 10; i++){//实际无意义
                int b = 1;
                b += i;
        }return c;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE for every object makes the pager treat each existing page as removed on
        // notifyDataSetChanged. For example, swapping a 3-item list for a 4-item one rebuilds all
        // four pages through getItem instead of keeping the old three.
        int floorM = Math.floorDiv(12, 10);
        if (floorM < 0) {
            System.out.println("no, I am going to eat launch");
        }return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class calls getItem for this position when it holds no fragment for it, then
        // returns the fragment to the pager.
        Object o = super.instantiateItem(container, position);
        int floorM = Math.floorDiv(12, 10);
        if (floorM < 0) {
            System.out.println("no, I am going to eat launch");
        }return o;
    }

    public ArrayList<BaseFragment> getFragments() {
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");} return fragments;
    }


    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
// The saved parcel is ignored, so after re-creation pages come only from getItem.
if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Resetting to null when the object is not a BaseFragment keeps currentFragment from
        // pointing at an earlier page.
        BaseFragment fragment = null;
        if (object instanceof BaseFragment) {
            fragment = (BaseFragment) object;
        }
        currentFragment = fragment;
if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc");}    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null stores no page state; restoreState matches this by ignoring its input.
        for(int i= 0;i < 10; i++){//实际无意义
            int b = 1;
            b += i;
        }return null;
    }
}
