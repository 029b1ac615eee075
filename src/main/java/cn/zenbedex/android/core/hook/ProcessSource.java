package cn.zenbedex.android.core.hook;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * A process and package reader that Factory creates by name.
 */
public interface ProcessSource {

    PackageInfo queryPackageInfo(PackageManager pm, String packageName);

    String getValue();

    String collect(Context context);

    String collect(Context context, ActivityManager am);
}
