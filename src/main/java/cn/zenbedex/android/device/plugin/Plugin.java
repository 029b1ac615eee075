package cn.zenbedex.android.device.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * A plug-in that the SDK finds by class name and hands its host and domain config.
 */
public interface Plugin {

    void attach(Context context, String host, String version, PackageInfo packageInfo);

    void setConfig(String config);
}
