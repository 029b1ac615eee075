/*
 * Base lifecycle listener whose hooks all do nothing by default. LifecycleCallbackFragment calls
 * the matching hook on each registered callback whenever its own lifecycle method runs. Subclasses
 * override only the hooks they need.
 */
package com.google.android.gms.common.api.internal;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.io.FileDescriptor;
import java.io.PrintWriter;

@KeepForSdk
public class LifecycleCallback {

    @Keep
    private static LifecycleFragment getChimeraLifecycleFragmentImpl(ActivityHolder holder) {
        throw new IllegalStateException("Method not available in SDK.");
    }

    @MainThread
    @KeepForSdk
    public void onActivityResult(int requestCode, int resultCode, @RecentlyNonNull Intent data) {
    }

    @MainThread
    @KeepForSdk
    public void onDestroy() {
    }

    @MainThread
    @KeepForSdk
    public void onSaveInstanceState(@RecentlyNonNull Bundle bundle) {
    }

    @MainThread
    @KeepForSdk
    public void onStop() {
    }

    @KeepForSdk
    @MainThread
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @MainThread
    @KeepForSdk
    public void dump(@RecentlyNonNull String prefix, @RecentlyNonNull FileDescriptor fd, @RecentlyNonNull PrintWriter writer, @RecentlyNonNull String[] args) {
    }

    @MainThread
    @KeepForSdk
    public void onStart() {
    }

    @MainThread
    @KeepForSdk
    public void onResume() {
    }
}
