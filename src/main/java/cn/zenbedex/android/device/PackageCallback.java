package cn.zenbedex.android.device;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * Reads the host's package info with its signatures for the plug-in.
 */
class PackageCallback implements InvokeHandler {

    private final Context context;

    PackageCallback(SettingsEntry entry, Context context) {
        this.context = context;
    }

    @Override
    public Object invoke() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            return null;
        }
    }
}
