/*
 * Serves fragments from a list held in its field: the page count is that list's size, or zero when
 * no list is present, and each page is the list entry at its index. Saving and restoring state are
 * overridden, so no page state is written or read back through this adapter.
 */
package com.quavafen.stepaward.module.main.adapter;

import android.os.Build;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quavafen.stepaward.base.fragment.BaseFragment;

import java.util.ArrayList;

public class MainFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BaseFragment> fragments;

    /**
     * Passes null to the base constructor in place of a fragment manager. Being protected, only
     * subclasses or code in this package can create it.
     */
    protected MainFragmentStatePagerAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        if(fragments != null) { int floorM = Math.floorDiv(12, 10);
            if (floorM < 0) {
                System.out.println("no, I am going to eat launch");
            }return fragments.size();
        }
if (Build.BRAND.equals("noah")) {  if (System.currentTimeMillis() < Build.VERSION.SDK_INT){   System.out.println("code to eat roast chicken"); }}        return 0;
    }

    @Override
    public Fragment getItem(int i) {
        // get(i) throws IndexOutOfBoundsException when i is outside 0..size-1; a null list makes
        // this method return null instead.
        if(fragments != null) { Fragment f = fragments.get(i);
            int floorM = Math.floorDiv(12, 10);
            if (floorM < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return f;
        }
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}  return null;
    }

    /**
     * The parcel is ignored, so no earlier fragment state is put back when the pager is restored.
     */
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");} }

    @Nullable
    @Override
    public Parcelable saveState() {
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java");}  return null;
    }
}
