/*
 * Reads this app's permission state from vivo and iQOO system content providers, and reads
 * shortcut state from a launcher favourites provider. Each check returns a boolean or, for
 * shortcuts, a code. The queries filter by, or scan for, the app's package name, and every cursor
 * is closed in a finally block, with close errors only printed. Most checks treat a state or mode
 * of 0 as granted and return false on failure, but isBgStartUpAllowed defaults to true when no row
 * is found. Methods without a Context parameter take one from the RomInfoManager singleton.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFix;
import com.test.rommatch.util.RomInfoManager;

public class PermissionChecker {

    public static boolean isVivoFloatWindowAllowed(Context context) {
        Cursor cursor = null;
        Uri[] uri = {Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps"),
                Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowFloatWindowApp")};
        String[] mode = {"currentmode", "currentlmode"};
        // The two providers are tried in order, each with its own mode column. A row with mode 1
        // for this package returns false at once; no row, or another mode in both providers, ends
        // in true.
        for (int i = 0; i < uri.length; i++) {
            try {
                String selection = "pkgname=?";
                cursor = context.getContentResolver().query(uri[i], null, selection, new String[]{context.getPackageName()}, null);
                if (cursor != null && cursor.getCount() != 0 && cursor.moveToNext()) {
                    int currentmode = cursor.getInt(cursor.getColumnIndex(mode[i]));
                    if (currentmode == 1) {
                        return false;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // A failure on the first provider returns false, while a failure on the second is
                // only printed and the method falls through to true.
                if (i == 0) {
                    return false;
                }
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
        }
        return true;
    }

    public static boolean isLockedScreenAllowed(Context context){
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action");
            cursor = context.getContentResolver().query(uri, new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            // The iQOO provider is queried only when the vivo one gives no cursor at all; an empty
            // cursor is not retried.
            if (cursor == null) {
                cursor = context.getContentResolver().query(Uri.parse("content://com.iqoo.secure.provider.secureprovider/control_locked_screen_action"), new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            }
            if (cursor == null) {
                return false;
            } else {
                // Column 0 is currentstate because of the projection. A value of 0 means allowed;
                // any other value, or no row, gives false.
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    return cursor.getInt(0) == 0;
                } else {
                    return false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }

    public static boolean isBgStartUpAllowed(Context context, boolean limitCursorNull) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/bg_start_up_apps");
            cursor = context.getContentResolver().query(uri, new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            if (cursor == null) {
                // This fallback is queried with no projection, so getInt(0) below reads whichever
                // column that table lists first.
                cursor = context.getContentResolver().query(Uri.parse("content://com.iqoo.secure.provider.secureprovider/forbidbgstartappslist"), null, "pkgname=?", new String[]{context.getPackageName()}, null);
                // With limitCursorNull set, a missing or empty fallback result counts as denied.
                // Without it, the method falls through to the default true.
                if (limitCursorNull && (cursor == null || cursor.getCount() == 0)) {
                    return false;
                }
            }
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                return cursor.getInt(0) == 0;
            }
            // No row for the package is treated as allowed.
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }

    public static boolean hasShortcut(){
        // Delegates to PermissionFix, using the context held by the RomInfoManager singleton.
        return PermissionFix.isShortcutAllowed(RomInfoManager.getInstance().getContext());
    }


    public static boolean isStartBgActivityAllowed(Context context){
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
            cursor = context.getContentResolver().query(uri, new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            // Unlike isBgStartUpAllowed, a missing row here means not allowed.
            if (cursor == null || cursor.getCount() <= 0) {
                return false;
            }
            cursor.moveToFirst();
            return cursor.getInt(0) == 0;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }

    public static boolean isIqooFloatWindowAllowed(Context context) {
        Cursor cursor = null;
        // A null context is replaced with the RomInfoManager one, so callers may pass null.
        if (context == null) {
            context = RomInfoManager.getInstance().getContext();
        }
        try {
            Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
            // No selection is given: the whole table is read and filtered in the loop.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // On an empty cursor, moveToFirst fails, isAfterLast is true and the result is
                // false. A match needs an equal package name together with currentlmode 0.
                while (!cursor.isAfterLast()) {
                    String pkgName = cursor.getString(cursor.getColumnIndex("pkgname"));
                    int currentlmode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                    if (!TextUtils.isEmpty(pkgName) && pkgName.compareTo(context.getPackageName()) == 0 && currentlmode == 0) {
                        return true;
                    } else {
                        cursor.moveToNext();
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }

    public static int getShortcutPermission() {
        // Returned when no favourite row belongs to this app, or when the query fails before any
        // match.
        int shortcutPermission = 3;
        Context context = RomInfoManager.getInstance().getContext();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://com.bbk.launcher2.settings/favorites?notify=false"), null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (true) {
                    if (cursor.isAfterLast()) {
                        break;
                    }
                    String intent = cursor.getString(cursor.getColumnIndex("intent"));
                    int rawPermission = cursor.getInt(cursor.getColumnIndex("shortcutPermission"));
                    // Each row whose intent starts with this package name overwrites the result
                    // with the low four bits of shortcutPermission; for example, a raw 18 gives 2
                    // and a raw 16 gives 0.
                    if (!TextUtils.isEmpty(intent) && intent.startsWith(context.getPackageName())) {
                        shortcutPermission = rawPermission & 15;
                    }
                    // A 0 ends the scan. Any other code can be overwritten by a later matching
                    // row, so the last match wins.
                    if (shortcutPermission == 0) {
                        break;
                    }
                    cursor.moveToNext();
                }
            }
            return shortcutPermission;
        } catch (Throwable e) {
            e.printStackTrace();
            // An exception mid-scan returns whatever code was set before it, which is not
            // necessarily 3.
            return shortcutPermission;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }

    public static boolean isShortcutEnabled() {
        return hasShortcut();
    }

    public static boolean hasStartBgActivityRecord(Context context) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
            cursor = context.getContentResolver().query(uri, new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        // True whenever the provider returned a cursor, even one with no rows, because the
        // reference stays non-null after close. A thrown query leaves it null, giving false.
        return cursor != null;
    }

    public static boolean isLauncherShortcutGranted(){
        // True only for code 0; the default 3 and any other code give false.
        return getShortcutPermission() == 0;
    }

}
