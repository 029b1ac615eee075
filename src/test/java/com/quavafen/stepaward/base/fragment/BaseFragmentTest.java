package com.quavafen.stepaward.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Tab extends BaseFragment {
        int loads;
        boolean alwaysVisible;

        @Override
        public boolean onBackPressed() {
            return false;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(getContext());
        }

        @Override
        public void onLazyLoad() {
            loads++;
        }

        @Override
        protected boolean isAlwaysVisible() {
            return alwaysVisible;
        }
    }

    private static Tab show(boolean alwaysVisible) {
        Tab tab = new Tab();
        tab.alwaysVisible = alwaysVisible;
        tab.setUserVisibleHint(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void tabLoadsOnceTheFirstTimeItIsShown() {
        Tab tab = show(false);
        assertEquals(0, tab.loads);
        assertFalse(tab.mIsInitData);

        tab.setUserVisibleHint(true);
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        assertEquals(1, tab.loads);
        assertTrue(tab.mIsInitData);
    }

    @Test
    public void alwaysVisibleTabLoadsAsSoonAsItResumes() {
        assertEquals(1, show(true).loads);
    }
}
