/*
 * Immutable top-level telemetry settings: a version, two enable flags, a batch period in
 * milliseconds and a cap on invocations per batch. The constructor stores values without checking
 * them, so zero or negative periods and caps pass through. writeToParcel writes each value under
 * the id its constructor Param names, and the CREATOR uses that mapping to rebuild the object. The
 * object also travels inside a ConnectionTelemetryConfiguration as its field 1, where the outer
 * writer calls this writeToParcel as a nested parcelable.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@KeepForSdk
@SafeParcelable.Class(creator = "RootTelemetryConfigurationCreator")
public class RootTelemetryConfiguration extends AbstractSafeParcelable {
    @RecentlyNonNull
    @KeepForSdk
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new zzah();
    /**
     * Id 1 here is only the first ordinary field. It is written with writeInt, not as a
     * VersionField.
     */
    @SafeParcelable.Field(getter = "getVersion", id = 1)
    private final int version;
    @SafeParcelable.Field(getter = "getMethodInvocationTelemetryEnabled", id = 2)
    private final boolean methodInvocationTelemetryEnabled;
    @SafeParcelable.Field(getter = "getMethodTimingTelemetryEnabled", id = 3)
    private final boolean methodTimingTelemetryEnabled;
    /**
     * Unit is milliseconds, as the name states. No conversion happens anywhere in this class.
     */
    @SafeParcelable.Field(getter = "getBatchPeriodMillis", id = 4)
    private final int batchPeriodMillis;
    @SafeParcelable.Field(getter = "getMaxMethodInvocationsInBatch", id = 5)
    private final int maxMethodInvocationsInBatch;

    @Override // android.os.Parcelable
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // Field writes must stay between the header calls, because finishObjectHeader uses the
        // returned position to record the object's total size.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Each value is written through its getter, which returns the final field unchanged, so
        // the parcel holds exactly what the constructor received.
        SafeParcelWriter.writeInt(parcel, 1, getVersion());
        SafeParcelWriter.writeBoolean(parcel, 2, getMethodInvocationTelemetryEnabled());
        SafeParcelWriter.writeBoolean(parcel, 3, getMethodTimingTelemetryEnabled());
        SafeParcelWriter.writeInt(parcel, 4, getBatchPeriodMillis());
        SafeParcelWriter.writeInt(parcel, 5, getMaxMethodInvocationsInBatch());
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * The Param ids must line up with the Field ids above. For example, swapping ids 4 and 5 would
     * silently exchange the batch period and the batch cap after a round trip.
     */
    @SafeParcelable.Constructor
    public RootTelemetryConfiguration(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) boolean methodInvocationTelemetryEnabled, @SafeParcelable.Param(id = 3) boolean methodTimingTelemetryEnabled, @SafeParcelable.Param(id = 4) int batchPeriodMillis, @SafeParcelable.Param(id = 5) int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }

    @KeepForSdk
    public int getMaxMethodInvocationsInBatch() {
        return this.maxMethodInvocationsInBatch;
    }

    @KeepForSdk
    public boolean getMethodTimingTelemetryEnabled() {
        return this.methodTimingTelemetryEnabled;
    }

    @KeepForSdk
    public int getBatchPeriodMillis() {
        return this.batchPeriodMillis;
    }

    @KeepForSdk
    public boolean getMethodInvocationTelemetryEnabled() {
        return this.methodInvocationTelemetryEnabled;
    }

    @KeepForSdk
    public int getVersion() {
        return this.version;
    }
}
