package com.obbevan.chargelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Await.await;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.obbevan.chargelibrary.bean.ChargeConfig;
import com.obbevan.chargelibrary.core.BatteryObserverHelper;
import com.obbevan.chargelibrary.core.ChargeDataModel;
import com.obbevan.chargelibrary.core.ChargeManager;
import com.obbevan.chargelibrary.core.listeners.ChargeListener;
import com.obbevan.chargelibrary.core.receiver.ChargeReceiver;
import com.obbevan.chargelibrary.view.ChargeRewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void batteryBroadcastsReachTheObserversAsPercentAndChargeState() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        BatteryObserverHelper.getInstance().setOnBatteryInfoListener(new BatteryObserverHelper.OnBatteryInfoListener() {
            public void onTemperature(String temperature) { seen.add("t" + temperature); }
            public void onVoltage(String voltage) { seen.add("v" + voltage); }
            public void onChargeState(Boolean charging) { seen.add("c" + charging); }
            public void onBatterChange(int battery) { seen.add("b" + battery); }
        });
        ChargeReceiver.unRegisterChargeReceiver(app);
        ChargeReceiver.registerChargeReceiver(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 1)
                .putExtra(BatteryManager.EXTRA_SCALE, 3).putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        await(() -> seen.size() == 4);
        assertTrue(seen.toString(), seen.containsAll(List.of("b33", "ctrue", "t31.2", "v4.2")));

        seen.clear();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        await(() -> seen.contains("cfalse"));
    }

    @Test
    public void theRewardPageUploadsCachedCoinsAndTheServersLimitStopsTheCount() throws Exception {
        StubServer server = StubServer.start();
        server.answer("/tool-activity-service/api/userCharge/getUserChargeInfo",
                "{\"reachLimit\":false,\"chargeTotalCoin\":3,\"coinRate\":60,\"syncInterTime\":60}");
        server.answer("/tool-activity-service/api/userCharge/updateCharge", "{\"reachLimit\":true,\"remainCoin\":12.5}");
        new ChargeDataModel(app).saveAddCoin(2.5f);
        ActivityController<ChargeRewardActivity> controller = Robolectric.buildActivity(ChargeRewardActivity.class).setup();
        TextView state = controller.get().findViewById(R.id.tv_charge_state);
        // coins cached before the page opened go up at once (alongside the info request, so the
        // coin shown is whichever answer comes last); the upload's answer carries the limit
        String limit = app.getString(R.string.charge_state_daily_limit);
        await(() -> limit.equals(state.getText().toString()));
        assertEquals(0f, new ChargeDataModel(app).getAddCoin(), 0f);
        controller.destroy();
    }

    @Test
    public void coinsAccrueOneARateWhileChargingAndStopAtTheDailyLimit() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        ChargeManager manager = ChargeManager.getInstance(app);
        assertEquals(0.334f, manager.roundUpCoin(1 / 3f), 0f);
        manager.setOnChargeListener(new ChargeListener() {
            public void getAllCoin(float coin) { events.add("all" + coin); }
            public void onChargeChange(int level, boolean charging) { }
            public void uploadCoin(float coin) { events.add("upload" + coin); }
            public void onAddCoin(float coin, long rate) { events.add("add" + coin); }
            public void stopAddCoin(boolean daily, boolean request) { events.add("stop" + daily + request); }
        });
        events.clear();
        ChargeConfig config = new ChargeConfig();
        config.setCoinRate(1);
        config.setSyncInterTime(1);
        manager.startTimerFromConfig(config);
        manager.switchVirtualCharge(true);
        await(() -> events.contains("upload1.0"));
        assertEquals("add1.0", events.get(0));

        manager.uploadCoinResult(true, true, 0);
        assertTrue(events.toString(), events.contains("stoptruefalse"));
        events.clear();
        Thread.sleep(1200);
        assertTrue(events.toString(), events.isEmpty());

        // a new config counts again; an upload the server refuses stops the count as it says
        manager.startTimerFromConfig(config);
        await(() -> events.contains("upload1.0"));
        manager.uploadCoinResult(false);
        assertTrue(events.toString(), events.contains("stopfalsetrue"));
        events.clear();
        Thread.sleep(1200);
        assertTrue(events.toString(), events.isEmpty());
        manager.release();
    }
}
