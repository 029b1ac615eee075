/*
 * Backs a ViewPager with a caller-owned list of BaseFragment pages, handing pages out by index.
 */
package com.quavafen.stepaward.business.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quavafen.stepaward.base.fragment.BaseFragment;

import java.util.List;

/**
 * viewpager + fragmentstatepageradapter
 */
public class CommomFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so changes the caller makes show after notifyDataSetChanged.
     */
    private List<BaseFragment> fragments;

    protected CommomFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every data change drop and rebuild all pages.
        return POSITION_NONE;
    }
}
