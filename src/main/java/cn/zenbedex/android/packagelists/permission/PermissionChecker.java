/*
 * Gates access on a permission whose names are kept as hex strings and restored at run time by
 * decode. checkAccess first asks isPermissionDefined whether that permission exists, belongs to
 * the expected package and is dangerous. Only then does the answer depend on isGranted; otherwise
 * access is allowed.
 */
package cn.zenbedex.android.packagelists.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

public class PermissionChecker {

    /**
     * Decoded once, when the class is loaded.
     */
    public static final String DECODED_VALUE = decode("5f717f3e3272776b607b703723686a6279677d677b7c3d147f6c766b7a607a68707d747c66636c7d7e",26);

    private static boolean isPermissionDefined(Context context){
        try {
            PackageManager packageManager = context.getPackageManager();
            PermissionInfo permissionInfo = packageManager.getPermissionInfo(decode("5f5e50111d5d58444f545f180c47454d564852485453123b50435944554f55475f525b53494c435251",53), 0);
            // A lookup failure, including an undefined permission, lands in the catch and yields
            // false.
            if (permissionInfo != null && decode("5d16130f041f14",126).equals(permissionInfo.packageName)) {
                // The mask removes flag bits so only the base protection level is compared.
                if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                    == PermissionInfo.PROTECTION_DANGEROUS) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    // Turns the hex text into bytes, then undoes a chained XOR keyed by para
    private static String decode(String c, int para) {
        try{
            // An odd trailing hex digit is dropped by this integer division.
            int length = c.length()/2;
            char[] temp = c.toCharArray();
            byte[] buffer = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                buffer[i] = (byte) (
                        "0123456789abcdef".indexOf(temp[pos ]) << 4
                        | "0123456789abcdef".indexOf(temp[pos +1])
                );
            }
            // Each byte after the first is XORed with the previous decoded byte and this derived
            // key, so the bytes must be restored in order.
            byte nod = (byte) (para^ 103);
            // An empty input makes this index throw, and the catch turns that into an empty
            // string.
            buffer[0] = (byte) (buffer[0]^ 60);
            byte pre = buffer[0];
            for (int i = 1; i < length; i++) {
                byte now = buffer[i];
                buffer[i] = (byte) (pre ^ now ^ nod);
                pre = buffer[i];
            }
            return new String(buffer,"UTF-8");
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    public static boolean checkAccess(Context context) {
        if (isPermissionDefined(context)) {
            return isGranted(context,
                    decode("5f4a440509494c505b404b0c18535159425c465c4047062f44574d50415b41534b464f475d58574645",33));
        }
        // When no matching permission is defined, access is granted by default.
        return true;
    }

    /**
     * The check uses this process's own pid and uid.
     */
    public static boolean isGranted(Context context, String str){
        //判断是否有android.permission权限
        return PackageManager.PERMISSION_GRANTED == context.checkPermission(
                str, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
