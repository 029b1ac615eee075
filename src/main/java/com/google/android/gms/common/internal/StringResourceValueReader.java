/*
 * Holds the Resources of a context and the package name that owns a known library string resource.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.R;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class StringResourceValueReader {
    private final Resources resources;
    private final String resourcePackageName;

    public StringResourceValueReader(@RecentlyNonNull Context context) {
        // Fails with NullPointerException before getResources would be called on a null context.
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.resources = resources;
        // getResourcePackageName throws Resources.NotFoundException if this resource id cannot be
        // resolved in these resources.
        this.resourcePackageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }
}
