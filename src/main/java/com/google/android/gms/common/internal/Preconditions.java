/*
 * Static argument and state checks that either return the checked value or throw at once. Each
 * check chooses the exception type: IllegalArgumentException for bad arguments,
 * NullPointerException for nulls, IllegalStateException for bad state or the wrong thread. The
 * object-message variants turn the message with String.valueOf, so a null message reads "null".
 */
package com.google.android.gms.common.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

@KeepForSdk
public final class Preconditions {
    @EnsuresNonNull({"#1"})
    @RecentlyNonNull
    @KeepForSdk
    public static String checkNotEmpty(@Nullable String str, @RecentlyNonNull Object obj) {
        // TextUtils.isEmpty is true for both null and "", so either one throws.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    @KeepForSdk
    public static void throwIfOnMainThread(@RecentlyNonNull String str) {
        // Throws with str only when this check returns true; otherwise it returns normally.
        if (com.google.android.gms.common.util.zzb.zza()) {
            throw new IllegalStateException(str);
        }
    }

    @EnsuresNonNull({"#1"})
    @NonNull
    @KeepForSdk
    public static <T> T checkNotNull(@RecentlyNonNull T t, @RecentlyNonNull Object obj) {
        if (t != null) {
            return t;
        }
        // The message is formatted only on failure, so passing an object costs nothing on success.
        throw new NullPointerException(String.valueOf(obj));
    }

    @KeepForSdk
    public static void checkArgument(boolean z) {
        if (!z) {
            // Thrown without a message, so the stack trace is the only clue to which argument
            // failed.
            throw new IllegalArgumentException();
        }
    }

    @KeepForSdk
    public static void checkState(boolean z, @RecentlyNonNull Object obj) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }

    @KeepForSdk
    public static void checkNotMainThread() {
        throwIfOnMainThread("Must not be called on the main application thread");
    }

    @EnsuresNonNull({"#1"})
    @NonNull
    @KeepForSdk
    public static <T> T checkNotNull(@Nullable T t) {
        // Unlike the two-argument overload, this one always uses the fixed message "null
        // reference".
        return Objects.requireNonNull(t, "null reference");
    }
}
