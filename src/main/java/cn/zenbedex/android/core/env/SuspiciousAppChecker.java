package cn.zenbedex.android.core.env;

import android.content.pm.PackageManager;

public class SuspiciousAppChecker {
    private static final String PACKAGE_A = decode("0569672629666d68743e267c7228326f737276", '$');
    private static final String PACKAGE_B = decode("051d13525d12191c004a5208065c511a0339231310141f0d464b000716", 'P');
    private static final String PACKAGE_C = decode("05363879763932372b6179232d77752b3a263932343d7a602b2c3d", '{');
    private static final String PACKAGE_D = decode("050c02434c03080d115b4319174d4f11001c03080e07", 'A');
    private static final String PACKAGE_E = decode("05474908074843465a10065a5653585b5a5d4c11084946404e42474c4342", '\n');
    private static final String[] SUSPICIOUS_PACKAGES = {
            decode("056d63222d62696c703a2278762c366b777672", 32),
            decode("05707e3f307f74716d273f656b31336d7c607f74727b3c266d6a7b", 61),
            decode("05777938377873766a2038626c363b70695349797a7e75672c216a6d7c", 58),
            decode("05616f2e216e65607c36207c70757e7d7c7b6a372e6f60666864616a6564", 44),
            decode("053b35747b343f3a266c742e207a7826372b343f3930", 118)
    };

    // Hex-decodes the string, then undoes a chained XOR keyed by the given value.
    private static String decode(String hex, int key) {
        try {
            byte[] buf = new byte[hex.length() / 2];
            char[] ch = hex.toCharArray();
            for (int i = 0; i < buf.length; i++)
                buf[i] = (byte) ("0123456789abcdef".indexOf(ch[i * 2]) << 4 |
                        "0123456789abcdef".indexOf(ch[i * 2 + 1]));
            // These masks differ from the other collector's, so encoded strings are not
            // interchangeable between the classes.
            byte k = (byte) (key ^ 0x41);
            buf[0] = (byte) (buf[0] ^ 0x66);
            byte b = buf[0];
            for (int j = 1; j < buf.length; j++) {
                buf[j] = (byte) (b ^ buf[j] ^ k);
                b = buf[j];
            }
            return new String(buf, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isSuspicious(PackageManager pm) {
        int count = 0;
        for (int i = 0, n = SUSPICIOUS_PACKAGES.length; i < n; i++) {
            // A non-null result counts as the package being present.
            if (EnvInfo.getPackageInfo(pm, SUSPICIOUS_PACKAGES[i]) != null)
                count++;
        }
        // One or two matches alone never flag the device; at least three of the five are required.
        return count >= 3;
    }
}
