package com.zensaza.toolwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Await.await;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.web.BaseWebInterface;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.zensaza.toolwidgets.activity.NewSearchActivity;
import com.zensaza.toolwidgets.service.CashWidgetService;
import com.zensaza.toolwidgets.service.SexWidgetService;
import com.zensaza.toolwidgets.widgets.CashWidget;
import com.zensaza.toolwidgets.widgets.NewsStepWidget;
import com.zensaza.toolwidgets.widgets.StepProgressWidget;
import com.zensaza.toolwidgets.widgets.TrafficDetailWidget;
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import testsupport.ArouterRoutes;
import unnamed.LoaderStore;
import unnamed.WidgetRefresher;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.ShadowProviderUpdates.class)
public class WidgetsTest {

    /** Robolectric's widget manager drops updates sent to a provider; this hands them to its widgets. */
    @Implements(AppWidgetManager.class)
    public static class ShadowProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theStepWidgetShowsStepsAgainstTheGoalOf8000() throws Exception {
        ArouterRoutes.register();
        int id = widgets.createWidget(StepProgressWidget.class, R.layout.layout_widget_step_progress);
        assertEquals("0", text(widgets.getViewFor(id), R.id.tv_step));

        // a step update (its action and extra key are hidden strings, which decode to "")
        new StepProgressWidget().onReceive(app, new Intent("").putExtra("", 4000));
        View view = widgets.getViewFor(id);
        assertEquals("4000", text(view, R.id.tv_step));
        assertEquals("50%", text(view, R.id.tv_step_progress));
        assertEquals("4000", text(view, R.id.tv_title));

        new StepProgressWidget().onReceive(app, new Intent("").putExtra("", 9000));
        assertEquals("112%", text(widgets.getViewFor(id), R.id.tv_step_progress));
    }

    @Test
    public void theWidgetServiceTogglesTheStepWidgetModeAndKeepsTheAddedFlag() throws Exception {
        ArouterRoutes.register();
        LoaderStore service = ARouter.getInstance().navigation(LoaderStore.class);
        int before = StepProgressWidget.Companion.getDisplayMode();
        service.toggleStepWidget(app);
        assertEquals(before == 1 ? 3 : 1, StepProgressWidget.Companion.getDisplayMode());
        service.toggleStepWidget(app);
        assertEquals(before == 3 ? 3 : 1, StepProgressWidget.Companion.getDisplayMode());

        assertFalse(service.isWidgetAdded(app));
        service.setWidgetFlag(true);
        assertTrue(service.isWidgetAdded(app));
        assertEquals(CashWidget.class.getName(), service.getCashWidgetName());
    }

    @Test
    public void aWebPagesContentJumpOpensTheWidgetModulesSearchPage() throws Exception {
        ArouterRoutes.register();
        new BaseWebInterface(app, null, null).jumpContentPage(new JSONObject(), null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewSearchActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(NewSearchActivity.class, opened).setup();
    }

    @Test
    public void newsStepWidgetTapsOpenTheAppInANewTask() throws Exception {
        // every action of the widget is a hidden string (""): one broadcast runs the news and the step branch
        ArouterRoutes.register();
        new NewsStepWidget().onReceive(app, new Intent(""));
        int opened = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; opened++) {
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        assertEquals(2, opened);
    }

    @Test
    public void theWidgetServiceRunsInTheForegroundOnItsOwnChannel() {
        SexWidgetService service = Robolectric.buildIntentService(SexWidgetService.class).create().get();
        service.onStartCommand(new Intent(app, SexWidgetService.class), 0, 1);   // as the system starts it

        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(foreground.getChannelId()));
    }

    @Test
    public void placingTheCashWidgetStartsItsServiceWhichDrawsItAndItsClickOpensTheApp() throws Exception {
        int id = widgets.createWidget(CashWidget.class, R.layout.layout_widget_cash);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CashWidgetService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildIntentService(CashWidgetService.class, started).create().startCommand(0, 1);
        String plain = app.getString(R.string.widget_cash_plain);
        await(() -> plain.equals(text(widgets.getViewFor(id), R.id.tv_cash_title)));
        View view = widgets.getViewFor(id);
        assertEquals(plain, text(view, R.id.tv_cash_title));

        view.findViewById(R.id.rl_root).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                opened.getComponent());
    }

    @Test
    public void theTrafficWidgetShowsTheTrafficItIsSent() throws Exception {
        ArouterRoutes.register();
        int id = widgets.createWidget(TrafficDetailWidget.class, R.layout.layout_widget_traffic_use);

        new TrafficDetailWidget().onReceive(app, new Intent("").putExtra("", "1 MB"));

        assertEquals("1 MB", text(widgets.getViewFor(id), R.id.tv_today_traffic));
    }

    @Test
    public void aPlacedNewsStepWidgetCountsAsInstalledWithoutPinSupport() {
        assertFalse(WidgetRefresher.INSTANCE.hasWidgetInstalled(app, NewsStepWidget.class));
        widgets.setRequestPinAppWidgetSupported(false);
        widgets.createWidget(NewsStepWidget.class, R.layout.layout_widget_exit_step);

        assertTrue(WidgetRefresher.INSTANCE.hasWidgetInstalled(app, NewsStepWidget.class));
    }

    @Test
    public void tapsOnTheStepAndTrafficWidgetsOpenTheStartPage() throws Exception {
        ArouterRoutes.register();
        int id = widgets.createWidget(StepProgressWidget.class, R.layout.layout_widget_step_progress);
        widgets.getViewFor(id).findViewById(R.id.ll_activity).performClick();
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the traffic widgets' actions and extra keys are hidden strings (""), so a click is also an update
        new TrafficDetailWidget().onReceive(app, new Intent("").putExtra("", "1 MB"));
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        new TrafficRedPacketWidget().onReceive(app, new Intent(""));
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
