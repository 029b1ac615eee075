package zenletra;

import android.content.Context;

/** App uids from the "u0_a12" names of ps and the packages that run under a uid. */
public final class UidUtils {
    private static final int FIRST_APPLICATION_UID = 10000;
    private static final int PER_USER_RANGE = 100000;

    private UidUtils() {
    }

    /** For example "u0_a12" gives 10012 and "u10_a3" gives 1010003; anything else gives -1. */
    public static int parseUid(String name) {
        try {
            if (name.startsWith("u") && name.contains("_a")) {
                int sep = name.indexOf("_a");
                int user = Integer.parseInt(name.substring(1, sep));
                int app = Integer.parseInt(name.substring(sep + 2));
                return user * PER_USER_RANGE + FIRST_APPLICATION_UID + app;
            }
        } catch (NumberFormatException ignored) {
        }
        return -1;
    }

    public static String[] getPackagesForUid(Context context, int uid) {
        return context.getPackageManager().getPackagesForUid(uid);
    }
}
