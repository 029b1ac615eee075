/*
 * Empty marker interface implemented by LifecycleCallbackFragment.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface LifecycleFragment {
}
