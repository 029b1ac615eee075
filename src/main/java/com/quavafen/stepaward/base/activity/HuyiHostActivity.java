package com.quavafen.stepaward.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the {@link BaseHuyiActivity} page whose class name the intent carries under
 * {@link #EXTRA_PAGE} (see {@code IntentUtils.buildIntent}); an unknown page closes the host.
 */
public class HuyiHostActivity extends FragmentActivity {

    public static final String EXTRA_PAGE = "huyi_page";

    private BaseHuyiActivity page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            page = (BaseHuyiActivity) Class.forName(getIntent().getStringExtra(EXTRA_PAGE)).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        page.setActivity(this);
        page.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        if (page == null || !page.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
