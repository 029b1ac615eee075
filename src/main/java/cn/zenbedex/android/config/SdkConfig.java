/*
 * Holds two groups of static state: string constants built once, when the class is initialized, by
 * passing a hex literal and an integer key to decode, and mutable settings that other code
 * assigns. decode parses each pair of lowercase hex digits into a byte. It XORs the first byte
 * with a fixed value and each later byte with the previous decoded byte and a value derived from
 * the key, then reads the bytes as UTF-8. Constants encoded30 to encoded35 are null, and AppConfig
 * copies them as its initial values.
 */
package cn.zenbedex.android.config;

public class SdkConfig {

    public static final String encoded01 = decode("19346d6b3e3529",60);
    public static final String encoded02 = decode("194f1611505a535445061b521641",71);
    public static final String encoded03 = decode("05667a7e79336f7a376d68716f656e697a3520617b73796b613a3a716b",98);
    public static final String encoded04 = decode("0e606e2f32797b7368766c766a6d2c207c7162696b6e7e6b36367c",116);
    public static final String encoded05 = decode("050f1317105a06135a054d4908121a10020853531802485d1c19050e151e447f74044c110e1a1c161a58570a0f12",11);
    public static final String encoded06 = decode("186e7d247a",119);
    public static final String encoded07 = decode("0575696d6a207c69357d23227f37267870747923296278",113);
    public static final String encoded08 = decode("05061a1e19530f1a570d08110f100e5340011b13190b015a5a110b",2);
    public static final String encoded09 = decode("054c5054531945501c5d131b460e1f41494d401a105b41",72);
    public static final String encoded10 = decode("05534f4b4c065a4f044e07045911005e56525f050f445e",87);
    public static final String encoded11 = decode("05627e7a7d376b7e33696c756b72782324657f777d6f653e3e756f",102);
    public static final String encoded12 = decode("05617d797e34687d306a6f76686d7077723227667c747e6c663d3d766c",101);
    public static final String encoded13 = decode("19302236",56);
    public static final String encoded14 = decode("05786460672d71642d72607572633e3e7f656d67757f24246f753f2a6b6e72796269330803733b66796d6b616d2f207d7865",124);
    public static final String encoded15 = decode("0c5e5b474c575c",73);
    public static final String encoded16 = decode("05415d595e14485d144b594c4b5a0707465c545e4c461d1d564c",69);
    public static final String encoded17 = decode("0525393d3a702c39702f67632238303a282279793228",33);
    public static final String encoded18 = decode("052b3733347e2237713a3521696d2c363e34262c77773c26",47);
    public static final String encoded19 = decode("05011d191e54081d471b43560b43520c04000d575d160c",5);
    public static final String encoded20 = decode("421d5c59454e555e043f34440c514e5a5c565a18174a4f52",75);
    public static final String encoded21 = decode("051b0703044e12075d011211595d1c060e04161c47470c16",31);
    public static final String encoded22 = decode("43672d7423",37);
    public static final String encoded23 = decode("0c170638290a0e",30);
    public static final String encoded24 = decode("596b6e6e6a6a67",105);
    public static final String encoded25 = decode("3958535444484c4a444445",80);
    public static final String encoded26 = decode("050b1713145e02175e03041001494d0c161e14060c57571c06",15);
    public static final String encoded27 = decode("052b3733347e22376b233621696d2c363e34262c77773c26",47);
    public static final String encoded28 = decode("195e07175343",86);
    public static final String encoded29 = decode("05160a0e09431f0a471d18011f5d50110b03091b114a4a011b",18);
    /**
     * These six constants are null, not decoded, so the AppConfig fields copied from them start as
     * null.
     */
    public static final String encoded30 = null;
    public static final String encoded31 = null;
    public static final String encoded32 = null;
    public static final String encoded33 = null;
    public static final String encoded34 = null;
    public static final String encoded35 = null;

    /** Decodes a hex string whose bytes are XOR-chained with the given key. */
    // Settings read by the SDK; OptionApplier fills most of them from TDOption.
    public static boolean ENABLED = true;
    /**
     * Of the flags here, only ENABLED, TLS_ENABLED and collectSensors start as true.
     */
    public static boolean TLS_ENABLED = true;
    public static String partnerCode;
    public static String appName;
    public static String appKey;
    public static String appId;
    public static String environment;
    public static int waitTime = 3000;
    public static int blackBoxMaxSize = 5120;
    public static String domain;
    public static String customProcessName;
    public static String enterpriseUrl;
    public static String customFilePath;
    public static String apkSignedSHA256;
    public static String applicationIdSHA256;
    public static int collectLevelCode;
    public static int httpTimeout = 2000;
    public static String encryptKey;
    public static String verifyToken;
    public static boolean skipCache;
    public static boolean skipSubmit;
    public static boolean collectSensors = true;
    public static boolean directMode;
    /**
     * Each of these is declared without an initializer, so each starts as false.
     */
    public static boolean flagBit1, flagBit2, flagBit8, flagBit16, flagBit32, flagBit64, flagBit256, flagBit512, flagBit2048, flagBit8192;

    private static String decode(String content, int magic) {
        try {
            // An odd-length input drops its last character, since integer division rounds down.
            int N = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] buf = new byte[N];
            for (int i = 0; i < N; i++) {
                // Each pair becomes one byte, for example "a3" gives (10 << 4) | 3 = 163, cast to
                // the byte -93. A character outside lowercase hex makes indexOf return -1, which
                // sets extra bits instead of throwing.
                buf[i] = (byte) (("0123456789abcdef".indexOf(chars[(i * 2) + 0]) << 4) | "0123456789abcdef".indexOf(chars[(i * 2) + 1]));
            }
            // The key enters only through this value, for example a key of 25 gives 25 ^ 24 = 1.
            byte old = (byte) (magic ^ 24);
            // The first byte ignores the key and is XORed only with the fixed value 109.
            buf[0] = (byte) (buf[0] ^ 109);
            byte old2 = buf[0];
            for (int i2 = 1; i2 < N; i2++) {
                // Each byte is XORed with the already decoded byte before it, so the loop must run
                // left to right. Changing one input byte changes that output byte and every one
                // after it.
                buf[i2] = (byte) ((buf[i2] ^ old2) ^ old);
                old2 = buf[i2];
            }
            // The String constructor replaces malformed UTF-8 sequences rather than throwing.
            return new String(buf, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
