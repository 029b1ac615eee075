/*
 * Delegates the path check unchanged to SdkVersionUtil.canAccessPath.
 */
package zenletra.sdk;

import clear.sdk.SdkVersionUtil;

public class StringChecker {
    public static boolean check(String path){
        return SdkVersionUtil.canAccessPath(path);
    }
}
