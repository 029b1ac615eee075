/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: checks runtime
 * permissions and asks the system for the missing ones (through the RxPermissions stand-in's
 * headless fragment), then tells the callback which were granted and which denied.
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        if (context == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean[] never = {false};
        new RxPermissions(fragment).requestEach(permissions.toArray(new String[0])).subscribe(
                permission -> {
                    if (permission.granted) {
                        granted.add(permission.name);
                    } else {
                        denied.add(permission.name);
                        never[0] |= !permission.shouldShowRequestPermissionRationale;
                    }
                },
                error -> callback.onDenied(new ArrayList<>(permissions), false),
                () -> {
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (!denied.isEmpty()) callback.onDenied(denied, never[0]);
                });
    }
}
