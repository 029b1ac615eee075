package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.core.env.FileUtils;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * When invoked, collects the given parameter names through FileUtils.readMatchingLines. The array
 * is copied into a new list on each call, so later edits to it show on later calls.
 */
class ParamMapHandler implements InvokeHandler {

    final String[] params;

    ParamMapHandler(String[] params) {
        this.params = params;
    }

    /**
     * 对string中的ASCII码扰动解密
     */
    private static String decodeString(String hexstring, int tag) {
        try {
            // Input must be lowercase hex, and a trailing odd digit is ignored. An empty input
            // fails at listbyte[0] and falls through to return "".
            int bytelength = hexstring.length() / 2;
            final char[] hexchars = hexstring.toCharArray();
            byte[] listbyte = new byte[bytelength];
            byte rand = 0;
            final String HEX_DIGITS = "0123456789abcdef";
            for (int data = 0; data < bytelength; data++) {
                listbyte[data] = (byte) ((HEX_DIGITS.indexOf(hexchars[data * 2]) << 4) | (HEX_DIGITS.indexOf(hexchars[data * 2 + 1])));
            }

            // Only the low byte of tag ^ 12 is used as the key.
            rand = (byte) (tag ^ 12);
            listbyte[0] ^= 0x4d;
            byte lastByte = listbyte[0];
            // Each byte is unmasked with the previous decoded byte, so decoding must run in order
            // from the first byte.
            for (int i = 1; i < bytelength; i ++) {
                listbyte[i] = (byte) (lastByte ^ listbyte[i]^rand);
                lastByte = listbyte[i];
            }
            return new String(listbyte, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Object invoke() {
        return buildParams();
    }

    public Map buildParams() {
        ArrayList<String> paramNames = new ArrayList<>();
        Collections.addAll(paramNames, params);
        return FileUtils.readMatchingLines(decodeString("623f627d6c2c2c73657c676869", 108), paramNames, decodeString("77", 100));
    }
}
