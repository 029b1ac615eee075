/*
 * Lists running app processes and checks whether one with a fixed name is among them.
 * getRunningProcesses asks ActivityManager when Manifest.permission has no REAL_GET_TASKS field,
 * and otherwise runs ps and turns each output line into a RunningAppProcessInfo through
 * parseProcessLine. isTargetProcessRunning compares each entry's process name with a
 * Base64-encoded constant and treats a null list as not running.
 */
package zenletra;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ProcessUtil
{
    /**
     * True when the REAL_GET_TASKS field is absent, which selects the ActivityManager path;
     * reflection lets the check run whether or not the field exists.
     */
    private static boolean isGetTasksRestricted() {
        try {
            Manifest.permission.class.getDeclaredField("REAL_GET_TASKS");
            return false;
        }
        catch (NoSuchFieldException ex) {
            return true;
        }
    }
    
    private static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(final Context context) {
        if (isGetTasksRestricted()) {
            final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return null;
            }
            return runningAppProcesses;
        }
        else {
            try {
                final ArrayList<ActivityManager.RunningAppProcessInfo> list = new ArrayList<ActivityManager.RunningAppProcessInfo>();
                // When the field exists, the list comes from ps output instead; any Throwable
                // while running or parsing makes the whole result null, not partial.
                final ShellUtils.Result result = ShellUtils.execute("ps");
                // A negative exit code leaves the list empty, not null.
                if (result.exitCode >= 0) {
                    final ArrayList<String> list2 = new ArrayList<String>();
                    if (result.output != null) {
                        list2.addAll(Arrays.asList(result.output.split(ShellUtils.LINE_SPLIT)));
                    }
                    // At least two lines are needed, the header plus one process; with only a
                    // header the result is an empty list.
                    if (list2.size() >= 2) {
                        // first line is the column header
                        list2.remove(0);
                        final Iterator<String> iterator = list2.iterator();
                        while (iterator.hasNext()) {
                            // Lines that parseProcessLine rejects come back null and are skipped.
                            final ActivityManager.RunningAppProcessInfo runningProcessInfo = parseProcessLine(context, iterator.next());
                            if (runningProcessInfo != null) {
                                list.add(runningProcessInfo);
                            }
                        }
                    }
                }
                return list;
            }
            catch (Throwable t) {
                return null;
            }
        }
    }
    
    private static ActivityManager.RunningAppProcessInfo parseProcessLine(final Context context, final String s) {
        // start offsets of the first nine whitespace-separated columns of a ps line
        final int[] array = new int[9];
        array[0] = 0;
        final int length = s.length();
        int column = 0;
        // A column starts at a non-space right after a space; scanning stops once the ninth start
        // is found, so everything from array[8] on, spaces included, is the process name. If a
        // line has fewer columns, unfilled offsets stay 0, and substring(array[8]) then returns
        // the whole line.
        for (int i = 1; i < length; i++) {
            final char char1 = s.charAt(i - 1);
            final char char2 = s.charAt(i);
            final int next = column + 1;
            if (next >= 9) {
                break;
            }
            if (char1 == ' ' && char2 != ' ') {
                array[next] = i;
                column = next;
            }
        }
        // The first column is the user name; the second, between array[1] and array[2], is parsed
        // as the pid further down.
        final String trim = s.substring(0, array[1]).trim();
        final String substring = s.substring(array[8]);
        final boolean b2;
        // App user names pass directly; for user system the name needs a dot, no slash and no
        // system_ text, and any other user needs a dot and no slash. E.g. /system/bin/vold is
        // rejected for its slash and system_server for containing system_, while com.android.phone
        // under system is kept.
        if (trim.startsWith("u0_") || trim.startsWith("u1_") || trim.startsWith("app_")) {
            b2 = true;
        }
        else if (TextUtils.equals(trim, "system")) {
            b2 = !substring.contains("/") && !substring.contains("system_") && substring.contains(".");
        }
        else {
            b2 = !substring.contains("/") && substring.contains(".");
        }
        if (b2) {
            // Lines whose user name UidUtils can't turn into a uid, signalled by -1, are dropped
            // even when the name check passed.
            final int uid = UidUtils.parseUid(trim);
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            if (uid != -1) {
                runningAppProcessInfo.uid = uid;
                runningAppProcessInfo.pid = Integer.parseInt(s.substring(array[1], array[2]).trim());
                try {
                    // A failed package lookup is ignored, leaving pkgList at its default while the
                    // entry is still returned.
                    runningAppProcessInfo.pkgList = UidUtils.getPackagesForUid(context, uid);
                }
                catch (Throwable t) {}
                runningAppProcessInfo.processName = substring;
                // Every parsed entry gets the same fixed importance of 200, whatever the process's
                // real state.
                runningAppProcessInfo.importance = 200;
                return runningAppProcessInfo;
            }
        }
        return null;
    }
    
    public static boolean isTargetProcessRunning(final Context context) {
        final List<ActivityManager.RunningAppProcessInfo> runningProcesses = getRunningProcesses(context);
        if (runningProcesses != null) {
            // The expected process name is stored Base64-encoded and decoded on each call; the
            // match below is exact and case-sensitive.
            final String s = new String(Base64.decode("Y29tLnRlbmNlbnQubW0=\n", 0));
            final Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningProcesses.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().processName.equals(s)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
