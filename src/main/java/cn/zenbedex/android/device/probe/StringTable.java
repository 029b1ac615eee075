package cn.zenbedex.android.device.probe;

public class StringTable {
    /**
     * Filled once at class load; an entry that fails to decode becomes "" instead of aborting
     * class initialization.
     */
    public static final String[] STRINGS = new String[]{
            decode("130615203c03050f22281e1f1e", 0x00002d),
            decode("1322310706373130313b2b27371b0d", 0x000009),
            decode("13584b627f5d510e256142555d4d", 0x000073),
            decode("131e0d2c3d0f03161a3031", 0x000035),
            decode("134457647f404c406e6a4e43647d5e494151", 0x00006f),
            decode("135340766b556f67464a595c736a495e5646", 0x000078),
            decode("135142697842504b4e4a7b7f494849555863694f", 0x00007a),
            decode("1377644f5e64766d686c514a606266606e68495a797d", 0x00005c),
            decode("1353406b7a4052494c48756e444642444a4c", 0x000078),
            decode("132a390f122c0a173d3f3b3d333514072420", 0x000001),
            decode("134655607c43454f75694d51", 0x00006d),
            decode("1315062d3c06140f0a0e283a1e02", 0x00003e),
            decode("13667553426d644447686671796265", 0x00004d),
            decode("1372614a5b7c7e7f7a7d6d6b77795456797055577879", 0x000059),
            decode("135c4f6b735e7178575e7b795657", 0x000077),
            decode("137f6c4d5c6e62777b4b41746f7e6b6e6a4e4e6a7c677b7c", 0x000054)

    };

    private static String decode(String encodedStr, int key) {
        try {
            int n = encodedStr.length() / 2;
            char[] chs = encodedStr.toCharArray();
            byte[] barr = new byte[n];
            for (int i = 0; i < n; i++) {
                // Each byte comes from two hex characters; an odd trailing character is ignored.
                int j = i << 1;
                int hb = "0123456789abcdef".indexOf(chs[j]) << 4;
                int lb = "0123456789abcdef".indexOf(chs[j + 1]);
                barr[i] = (byte) (hb | lb);
            }
            // Example: key 0x2d gives key2 0x2d ^ 0x29 = 0x04.
            byte key2 = (byte) (key ^ 0x00000029);
            barr[0] ^= 0x00000074;
            byte tmp = barr[0];
            // Each byte is unmasked with the previous decoded byte, so this must run in order from
            // index 1.
            for (int i = 1; i < n; i++) {
                barr[i] = (byte) (tmp ^ barr[i] ^ key2);
                tmp = barr[i];
            }
            String decodedStr = new String(barr, "UTF-8");
            return decodedStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
