/*
 * Watches Wi-Fi and connectivity broadcasts and, when network connectivity flips, stops or
 * restarts the coin timer in ChargeManager and asks it to notify the UI of the network limit. All
 * state is static: one receiver instance, a registration flag and the last known connection state.
 * Registration is skipped while the flag is set, so calling register again only refreshes the
 * stored connection state.
 */
package com.obbevan.chargelibrary.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.stepaward.base.utils.AppStateUtils;
import com.obbevan.chargelibrary.core.ChargeManager;

public class ChargeNetStatusReceiver extends BroadcastReceiver {

    /**
     * Last connection state seen. Only a change from it triggers any work, so the several
     * broadcasts that arrive for one network event act once.
     */
    private static boolean sIsConnect = true;

    private static boolean mIsRegisterChargeReceiver = false;
    private static ChargeNetStatusReceiver mChargeReceiver;

    public static void registerChargeReceiver(Context context) {
        try {
            // Refreshed on every register call, even when already registered, so a change that
            // happened while not listening produces no stop or restart.
            sIsConnect = AppStateUtils.isNetworkConnected(context);
            if (!mIsRegisterChargeReceiver) {
                mIsRegisterChargeReceiver = true;
                if (mChargeReceiver != null) {
                    ChargeNetStatusReceiver.unRegisterChargeReceiver(context);
                }
                mChargeReceiver = new ChargeNetStatusReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                context.registerReceiver(mChargeReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unRegisterChargeReceiver(Context context) {
        try {
            // A null context or an unregistered state makes this a no-op.
            if (mIsRegisterChargeReceiver && context != null) {
                mIsRegisterChargeReceiver = false;
                context.unregisterReceiver(mChargeReceiver);
                mChargeReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        boolean isNetConnect = AppStateUtils.isNetworkConnected(context);
        // Example: stored true, now false, so stopCoinTimer runs, then notifyNetLimit(true), and
        // the stored state becomes false.
        if (sIsConnect != isNetConnect) {
            if (isNetConnect) {//恢复
                ChargeManager.getInstance(context).restartCoinTimer();
            } else {
                ChargeManager.getInstance(context).stopCoinTimer();
            }
            //通知界面
            ChargeManager.getInstance(context).notifyNetLimit(!isNetConnect);
            sIsConnect = isNetConnect;
        }
    }
}
