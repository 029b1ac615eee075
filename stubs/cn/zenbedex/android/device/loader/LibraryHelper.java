package cn.zenbedex.android.device.loader;

import android.content.Context;

/**
 * Stand-in for the loader of the SDK's native library. The library is not in the tree; its calls
 * are answered by the Java stand-in HelperJNI, so loading means making sure that class is there.
 */
public class LibraryHelper {

    public static void decodeNative(Context context, String libraryName) throws ClassNotFoundException {
        Class.forName("cn.zenbedex.android.shell.common.HelperJNI");
    }
}
