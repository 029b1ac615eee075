package com.brivano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivano.dialog.BatteryTipDialog;
import com.brivano.dialog.ChargeStateTipDialog;
import com.brivano.fragment.ReviewMainFragment;
import com.brivano.utils.BatteryVTReceiver;
import com.obbevan.chargelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BatteryScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private View showDial(int level, int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReviewMainFragment dial = new ReviewMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dial).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return dial.getView();
    }

    @Test
    public void theDialStopsTakingBatteryReadingsWhenItsViewIsGone() {
        ReviewMainFragment dial = FragmentManager.findFragment(showDial(50, BatteryManager.BATTERY_STATUS_DISCHARGING));
        dial.getParentFragmentManager().beginTransaction().remove(dial).commitNow();

        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(registered.broadcastReceiver instanceof BatteryVTReceiver);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theDialShowsLevelRemainingTimeAndChargeStateByTheBatteryRules() {
        View onBattery = showDial(25, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("25%", text(onBattery, R.id.tv_cur_battery_level));
        assertEquals("电池剩余:", text(onBattery, R.id.tv_charge_or_using_title));
        assertEquals("3小时0分钟", text(onBattery, R.id.tv_battery_remain_time));
        assertEquals("未充电", text(onBattery, R.id.tv_battery_charge_state));

        onBattery.findViewById(R.id.tv_charge_mode_btn).performClick();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip instanceof BatteryTipDialog);
        assertEquals(app.getString(R.string.battery_tip_not_charging), shadowOf(tip).getMessage().toString());
        onBattery.findViewById(R.id.ll_charge_state).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ChargeStateTipDialog);

        View charging = showDial(70, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("充电剩余:", text(charging, R.id.tv_charge_or_using_title));
        assertEquals("0小时36分钟", text(charging, R.id.tv_battery_remain_time));
        assertEquals("极致充电中", text(charging, R.id.tv_battery_charge_state));
        assertEquals("循环充电中", text(showDial(71, BatteryManager.BATTERY_STATUS_CHARGING), R.id.tv_battery_charge_state));
        assertEquals("养护充电中", text(showDial(96, BatteryManager.BATTERY_STATUS_FULL), R.id.tv_battery_charge_state));
    }
}
