package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.battery.BatteryFragment;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.presenter.MainTabPresenter;
import com.quavafen.stepaward.module.main.view.MainTabView;
import com.quavafen.stepaward.module.mine.MineFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The server's tabs become the main screen's pages, in their order, each under its own label. */
@RunWith(RobolectricTestRunner.class)
public class MainTabPresenterTest {

    private static MainTabBean tab(int type, int id, int index) {
        MainTabBean bean = new MainTabBean();
        bean.setType(type);
        bean.setId(id);
        bean.setIndex(index);
        bean.setUrl("https://example.com/tab");
        return bean;
    }

    @Test
    public void tabsMapToPagesInTheirOrder() {
        MainTabPresenter presenter = new MainTabPresenter(RuntimeEnvironment.getApplication(), null);
        List<MainTabBean> tabs = new ArrayList<>(List.of(
                tab(1, 3, 3), tab(1, 0, 0), tab(2, 0, 1), tab(1, 9999, 2), tab(4, 0, 4), tab(1, 420, 5)));

        List<Class<?>> pages = new ArrayList<>();
        for (BaseFragment page : presenter.createTabFragments(tabs)) {
            pages.add(page.getClass());
        }

        assertEquals(List.of(FuLiFragment.class, SceneSdkWebFragment.class, MineFrag.class,
                EmptyFragment.class, BatteryFragment.class), pages);
        assertEquals(0, presenter.getFuliTabIndex());
    }

    @Test
    public void aTabThatMakesNoPageTakesNoLabel() {
        // the battery page reads the battery state on resume (its action is a hidden string: "")
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabs(new ArrayList<>(List.of(tab(1, 420, 0), tab(1, 9999, 1), tab(1, 8, 2))), true);

        MainTabView bar = main.findViewById(R.id.main_tab_view);
        assertEquals(2, bar.getTabCount());
        assertEquals(420, ((MainTabBean) bar.getTabAt(0).getTag()).getId());
        assertEquals(8, ((MainTabBean) bar.getTabAt(1).getTag()).getId());
    }

    @Test
    public void newTabsReplaceThePagesOnScreen() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabs(new ArrayList<>(List.of(tab(1, 420, 0), tab(1, 8, 1))), true);

        List<Fragment> before = main.getSupportFragmentManager().getFragments();
        main.setTabs(new ArrayList<>(List.of(tab(1, 420, 0), tab(1, 8, 1))), true);
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> after = main.getSupportFragmentManager().getFragments();
        assertEquals(2, after.size());
        assertTrue(Collections.disjoint(before, after));
    }
}
