package cn.zenbedex.android.shell;

/**
 * The SDK's facade. Collection records here whether USB was connected at the last read.
 */
public class FMAgent {
    public static boolean usbConnected;
}
