package com.quavafen.stepaward;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.Await.await;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.obbevan.chargelibrary.core.BatteryObserverHelper;
import com.obbevan.chargelibrary.core.ChargeManager;
import com.quavafen.stepaward.base.utils.CommonApp;
import com.quavafen.stepaward.module.battery.BatteryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.ManifestProviders;

@RunWith(RobolectricTestRunner.class)
public class StepAwardApplicationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startHoldsTheApplicationInCommonApp() {
        assertTrue(app instanceof StepAwardApplication);
        assertSame(app, CommonApp.getInstance().getApplication());
        assertSame(app, CommonApp.getInstance().getContext());
    }

    @Test
    public void workerThreadsReadThisAppFromUtils() throws Exception {
        ManifestProviders.install();
        // the file manager's view models read it first on a worker thread
        AtomicReference<Object> seen = new AtomicReference<>();
        Thread worker = new Thread(() -> seen.set(Utils.getApp()));
        worker.start();
        worker.join();
        assertSame(app, seen.get());
    }

    @Test
    public void aBatteryBroadcastAfterStartReachesTheBatteryTab() throws Exception {
        // an earlier test's start left its charge engine and battery observer behind: this app
        // starts again from none, as a new process does
        ChargeManager.getInstance(app).release();
        Field observer = BatteryObserverHelper.class.getDeclaredField("mInstance");
        observer.setAccessible(true);
        observer.set(null, null);
        app.onCreate();

        // the battery state that the tab reads on resume (its action is a hidden string: "")
        app.sendStickyBroadcast(new Intent(""));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BatteryFragment()).commitNow();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));

        TextView percent = host.findViewById(R.id.batter_tv_electric_percent);
        await(() -> "42%".contentEquals(percent.getText()));
    }
}
