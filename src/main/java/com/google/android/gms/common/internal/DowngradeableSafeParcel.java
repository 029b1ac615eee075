/*
 * Abstract safe-parcelable base that is also a ReflectedParcelable. It has a static lock shared by
 * all instances and a per-instance downgraded flag that starts false.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@KeepForSdk
public abstract class DowngradeableSafeParcel extends AbstractSafeParcelable implements ReflectedParcelable {
    private static final Object LOCK = new Object();
    private boolean downgraded = false;

}
