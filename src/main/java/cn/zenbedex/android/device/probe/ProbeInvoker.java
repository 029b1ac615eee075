package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

class ProbeInvoker implements InvokeHandler {
    final String[] strings;

    ProbeInvoker(String[] strings) {
        this.strings = strings;
    }

    /**
     * Same scheme as StringTable.decode but with constants 0x75 and 0x5A; key 0 gives key2 0x75.
     */
    private static String decode(String encodedStr, int key) {
        try {
            int n = encodedStr.length() / 2;
            char[] chs = encodedStr.toCharArray();
            byte[] barr = new byte[n];
            for (int i = 0; i < n; i++) {
                int j = i << 1;
                int hb = "0123456789abcdef".indexOf(chs[j]) << 4;
                int lb = "0123456789abcdef".indexOf(chs[j + 1]);
                barr[i] = (byte) (hb | lb);
            }
            byte key2 = (byte) (key ^ 0x00000075);
            barr[0] ^= 0x0000005A;
            byte tmp = barr[0];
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

    @Override
    public Object invoke() {
        return buildMap();
    }

    public Map buildMap() {
        ArrayList list = new ArrayList();
        // Copies the array into a new list; a null array throws here.
        Collections.addAll(list, strings);
        // A one-byte input uses only the first-byte mask, so its key has no effect.
        return cn.zenbedex.android.core.env.FileUtils.readMatchingLines(decode("752a7768793939667069727d7c", 0x000000), list, decode("60", 0x00000c));
    }
}
