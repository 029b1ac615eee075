/*
 * Parcelable request that names a service, the calling package and versions, scopes, extras, an
 * account and feature lists. It is built by a safe-parcel constructor from fields numbered 1 to
 * 15, with 9 reserved so it is never reused. The constructor normalizes the package name and uses
 * the version field to decide where the account comes from. Only attributionTag is private and
 * final; the other fields are package-visible, and most can be changed after construction by code
 * in the same package.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@KeepForSdk
@SafeParcelable.Class(creator = "GetServiceRequestCreator")
@SafeParcelable.Reserved({9})
public class GetServiceRequest extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new zzl();
    // Version of the request layout. It decides how the constructor reads the binder and account
    // parameters.
    @SafeParcelable.VersionField(id = 1)
    final int version;
    @SafeParcelable.Field(id = 2)
    final int serviceId;
    @SafeParcelable.Field(id = 3)
    int clientVersion;
    @SafeParcelable.Field(id = 4)
    String packageName;
    @SafeParcelable.Field(id = 5)
    IBinder serviceBinder;
    @SafeParcelable.Field(id = 6)
    Scope[] scopes;
    @SafeParcelable.Field(id = 7)
    Bundle extras;
    @Nullable
    @SafeParcelable.Field(id = 8)
    Account account;
    @SafeParcelable.Field(id = 10)
    Feature[] availableFeatures;
    @SafeParcelable.Field(id = 11)
    Feature[] requestedFeatures;
    @SafeParcelable.Field(id = 12)
    boolean useAuthAccount;
    // Declared default 0 for when field 13 is absent from the parcel.
    @SafeParcelable.Field(defaultValue = "0", id = 13)
    int requestedFlags;
    // The named getter is how the serializer reads this field.
    @SafeParcelable.Field(getter = "isRequestingTelemetryConfiguration", id = 14)
    boolean requestingTelemetryConfiguration;
    @Nullable
    @SafeParcelable.Field(getter = "getAttributionTag", id = 15)
    private final String attributionTag;

    @SafeParcelable.Constructor
    GetServiceRequest(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) int serviceId, @SafeParcelable.Param(id = 3) int clientVersion, @SafeParcelable.Param(id = 4) String packageName, @SafeParcelable.Param(id = 5) IBinder serviceBinder, @SafeParcelable.Param(id = 6) Scope[] scopes, @SafeParcelable.Param(id = 7) Bundle extras, @SafeParcelable.Param(id = 8) Account account, @SafeParcelable.Param(id = 10) Feature[] availableFeatures, @SafeParcelable.Param(id = 11) Feature[] requestedFeatures, @SafeParcelable.Param(id = 12) boolean useAuthAccount, @SafeParcelable.Param(id = 13) int requestedFlags, @SafeParcelable.Param(id = 14) boolean requestingTelemetryConfiguration, @Nullable @SafeParcelable.Param(id = 15) String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        // An equal string is replaced by the literal itself; the stored value is the same either
        // way.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        // Before version 2 the binder is an account accessor from which the account is read
        if (version < 2) {
            // Below version 2 the account parameter is ignored and the serviceBinder field stays
            // null. For example, version 1 with a null binder gives a null account, and version 1
            // with a binder gives whatever account is read from it.
            this.account = serviceBinder != null ? AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(serviceBinder)) : null;
        } else {
            // From version 2 on, both binder and account are kept exactly as passed, and no lookup
            // happens.
            this.serviceBinder = serviceBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.availableFeatures = availableFeatures;
        this.requestedFeatures = requestedFeatures;
        this.useAuthAccount = useAuthAccount;
        this.requestedFlags = requestedFlags;
        this.requestingTelemetryConfiguration = requestingTelemetryConfiguration;
        this.attributionTag = attributionTag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        zzl.zza(this, parcel, i);
    }

    // May return null, since field 15 is nullable.
    @RecentlyNullable
    public final String getAttributionTag() {
        return this.attributionTag;
    }
}
