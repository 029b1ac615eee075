/*
 * Empty type kept for the SDK and passed to LifecycleCallback's fragment lookup.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class ActivityHolder {
}
