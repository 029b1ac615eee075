/*
 * Immutable telemetry settings for one connection. They wrap a RootTelemetryConfiguration with two
 * enable flags, allow and deny lists of method keys, and a cap on logged invocations. The
 * constructor only stores its arguments; it does no validation or copying. writeToParcel writes
 * each getter's value under the field id named by the matching constructor Param, and the CREATOR
 * uses those ids to rebuild an equal instance. The ids 1 to 6 form the wire format, so changing or
 * reusing one breaks parcels written by other code.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@KeepForSdk
@SafeParcelable.Class(creator = "ConnectionTelemetryConfigurationCreator")
public class ConnectionTelemetryConfiguration extends AbstractSafeParcelable {
    @RecentlyNonNull
    @KeepForSdk
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new zzk();
    @SafeParcelable.Field(getter = "getRootTelemetryConfiguration", id = 1)
    private final RootTelemetryConfiguration rootTelemetryConfiguration;
    @SafeParcelable.Field(getter = "getMethodInvocationTelemetryEnabled", id = 2)
    private final boolean methodInvocationTelemetryEnabled;
    @SafeParcelable.Field(getter = "getMethodTimingTelemetryEnabled", id = 3)
    private final boolean methodTimingTelemetryEnabled;
    @SafeParcelable.Field(getter = "getMethodInvocationMethodKeyAllowlist", id = 4)
    @Nullable
    private final int[] methodInvocationMethodKeyAllowlist;
    @SafeParcelable.Field(getter = "getMaxMethodInvocationsLogged", id = 5)
    private final int maxMethodInvocationsLogged;
    @SafeParcelable.Field(getter = "getMethodInvocationMethodKeyDisallowlist", id = 6)
    @Nullable
    private final int[] methodInvocationMethodKeyDisallowlist;

    @Override // android.os.Parcelable
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // The returned position marks where the object size goes. finishObjectHeader needs it to
        // fill in the total length, so every field write must come between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Writes the root configuration as a nested parcelable, passing the same flags i down to
        // its writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 1, getRootTelemetryConfiguration(), i, false);
        SafeParcelWriter.writeBoolean(parcel, 2, getMethodInvocationTelemetryEnabled());
        SafeParcelWriter.writeBoolean(parcel, 3, getMethodTimingTelemetryEnabled());
        // With the last argument false, a null array is skipped instead of written as an entry, so
        // a reader sees field 4 as absent.
        SafeParcelWriter.writeIntArray(parcel, 4, getMethodInvocationMethodKeyAllowlist(), false);
        SafeParcelWriter.writeInt(parcel, 5, getMaxMethodInvocationsLogged());
        // Same null handling as field 4.
        SafeParcelWriter.writeIntArray(parcel, 6, getMethodInvocationMethodKeyDisallowlist(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * Each Param id must match the Field id of the value it fills, or deserialized objects get
     * values in the wrong slots.
     */
    @SafeParcelable.Constructor
    public ConnectionTelemetryConfiguration(@RecentlyNonNull @SafeParcelable.Param(id = 1) RootTelemetryConfiguration rootTelemetryConfiguration, @SafeParcelable.Param(id = 2) boolean methodInvocationTelemetryEnabled, @SafeParcelable.Param(id = 3) boolean methodTimingTelemetryEnabled, @Nullable @SafeParcelable.Param(id = 4) int[] methodInvocationMethodKeyAllowlist, @SafeParcelable.Param(id = 5) int maxMethodInvocationsLogged, @Nullable @SafeParcelable.Param(id = 6) int[] methodInvocationMethodKeyDisallowlist) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }

    @RecentlyNullable
    @KeepForSdk
    public int[] getMethodInvocationMethodKeyAllowlist() {
        // Returns the stored array itself, not a copy, and may return null.
        return this.methodInvocationMethodKeyAllowlist;
    }

    @KeepForSdk
    public boolean getMethodInvocationTelemetryEnabled() {
        return this.methodInvocationTelemetryEnabled;
    }

    @RecentlyNonNull
    @KeepForSdk
    public RootTelemetryConfiguration getRootTelemetryConfiguration() {
        return this.rootTelemetryConfiguration;
    }

    @KeepForSdk
    public int getMaxMethodInvocationsLogged() {
        return this.maxMethodInvocationsLogged;
    }

    @RecentlyNullable
    @KeepForSdk
    public int[] getMethodInvocationMethodKeyDisallowlist() {
        // Returns the stored array itself, not a copy, and may return null.
        return this.methodInvocationMethodKeyDisallowlist;
    }

    @KeepForSdk
    public boolean getMethodTimingTelemetryEnabled() {
        return this.methodTimingTelemetryEnabled;
    }
}
