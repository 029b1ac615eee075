/*
 * Builds an ApkFileInfo for an archive file on disk: getApkInfo takes the PackageManager from a
 * Context and hands off to buildApkInfo. That method rejects null inputs, paths without the
 * required suffix and missing files, then fills in path, size and modification time, and adds
 * label and PackageInfo only when the archive can be parsed.
 */
package com.elravo.filemanager.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.elravo.filemanager.data.ApkFileInfo;
import com.obraren.step_obraren.StringDecoder;

import java.io.File;

public class ApkInfoUtils {

    public static ApkFileInfo getApkInfo(Context context, String filePath) {
        if (context == null)
            return null;

        PackageManager pm = context.getPackageManager();
        return buildApkInfo(pm, filePath);
    }

    public static ApkFileInfo buildApkInfo(PackageManager packageManager, String filePath) {
        if (packageManager == null)
            return null;

        // Returns null unless the path ends with the suffix from StringDecoder.decode, so other
        // files never reach the archive parser.
        if (filePath == null || TextUtils.isEmpty(filePath) || !filePath.endsWith(StringDecoder.decode("")))
            return null;

        File file = new File(filePath);
        if (!file.exists())
            return null;

        ApkFileInfo info = new ApkFileInfo();
        info.setFilePath(filePath);
        info.setSize(file.length());
        info.setLastModified(file.lastModified());

        // If parsing fails, the result still carries the file metadata but has no label or package
        // info.
        PackageInfo pkg_info = packageManager.getPackageArchiveInfo(filePath, 0);
        if (pkg_info != null) {
            ApplicationInfo appInfo = pkg_info.applicationInfo;
            if (appInfo != null) {
                // Point at the archive so the label resolves from the uninstalled APK
                appInfo.sourceDir = filePath;
                appInfo.publicSourceDir = filePath;

                CharSequence value = packageManager.getApplicationLabel(appInfo).toString();
                info.setLabel(value != null ? value.toString() : null);
            }

            info.setPackageInfo(pkg_info);
        }

        return info;
    }
}
