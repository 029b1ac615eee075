package com.quavafen.stepaward.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.BasePresenter;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class SignPage extends BaseSimpleActivity<CountingPresenter> {
        String event;

        @Override
        protected int getContentViewId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected boolean IsUseEventBus() {
            return true;
        }

        @Override
        protected CountingPresenter getPresenter() {
            return new CountingPresenter(this);
        }

        @Subscribe
        public void onEvent(String event) {
            this.event = event;
        }
    }

    static class CountingPresenter extends BasePresenter<SignPage> {
        String calls = "";

        CountingPresenter(SignPage page) {
            super(page, page);
        }

        @Override
        public void resume() {
            calls += "resume ";
        }

        @Override
        public void pause() {
            calls += "pause ";
        }

        @Override
        public void destroy() {
            calls += "destroy";
        }

        boolean released() {
            return isDestory && mView == null;
        }
    }

    @Test
    public void pageHearsTheBusAndItsPresenterFollowsItUntilDestroyed() {
        ActivityController<SignPage> controller = Robolectric.buildActivity(SignPage.class).setup();
        SignPage page = controller.get();
        CountingPresenter presenter = page.mPresenter;

        EventBus.getDefault().post("signed");
        assertEquals("signed", page.event);

        controller.pause().stop().destroy();
        assertTrue(page.isDestroy);
        assertFalse(EventBus.getDefault().isRegistered(page));
        assertEquals("resume pause destroy", presenter.calls);
        assertTrue(presenter.released());
    }
}
