package com.quavafen.stepaward.module.main;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.view.NoSlideViewPager;
import com.quavafen.stepaward.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.presenter.MainTabPresenter;
import com.quavafen.stepaward.module.main.view.MainTabView;
import com.quavafen.stepaward.module.main.view.MainView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tab pages that the server configures (see {@link MainTabPresenter}), the
 * tab bar and the floating red packet. A tab that opens an ad or another page keeps the current
 * page.
 */
@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity implements MainView {

    private NoSlideViewPager viewPager;
    private MainTabView tabView;
    private TextView floatWindow;
    private MainTabPresenter presenter;
    private MainSectionsPagerAdapter adapter;
    private int currentPosition;
    private boolean guideChecked;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.main_view_pager);
        tabView = findViewById(R.id.main_tab_view);
        floatWindow = findViewById(R.id.main_float_window);
        adapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabView.setFragmentAdapter(adapter);
        presenter = new MainTabPresenter(this, this);
        presenter.start();
        presenter.updateTabState();
    }

    @Override
    public void setTabs(List<MainTabBean> tabs, boolean hasTabs) {
        ArrayList<BaseFragment> fragments = presenter.createTabFragments(tabs);
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        adapter.setFragments(fragments);
        adapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(fragments.size());
        tabView.clearOnTabSelectedListeners();
        tabView.setupWithViewPager(viewPager, false);
        tabView.setTabs(tabs);
        tabView.preloadTabImages(tabs);
        tabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabClicked(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        currentPosition = 0;
        presenter.onTabSelected(0);
        if (!guideChecked) {
            guideChecked = true;
            presenter.checkGuideRewardInfo();
        }
    }

    private void onTabClicked(int position) {
        MainTabBean bean = tabView.getTabBean(position);
        if (bean != null && (presenter.openAdTab(bean, this) || presenter.shouldIntercept(this, bean.getId()))) {
            TabLayout.Tab previous = tabView.getTabAt(currentPosition);
            if (previous != null) {
                previous.select();
            }
            return;
        }
        currentPosition = position;
        viewPager.setCurrentItem(position, false);
        presenter.onTabSelected(position);
        if (bean != null) {
            presenter.showFloatWindow(String.valueOf(bean.getId()));
        }
    }

    @Override
    public void setFloatWindowTimes(int times) {
        floatWindow.setText(String.valueOf(times));
        setFloatWindowVisible(true);
    }

    @Override
    public void setFloatWindowVisible(boolean visible) {
        floatWindow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void prepareGuideReward() {
        ARouter.getInstance().build("/main/Dialog/GuideRewardStartDialog").navigation();
    }

    @Override
    public void showDefaultTabState() {
        tabView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSceneTabState() {
        setFloatWindowVisible(false);
    }

    @Override
    public void onBackPressed() {
        BaseFragment current = adapter == null ? null : adapter.currentFragment;
        if (current != null && current.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
