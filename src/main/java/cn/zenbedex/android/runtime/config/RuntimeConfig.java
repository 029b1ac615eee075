package cn.zenbedex.android.runtime.config;

public class RuntimeConfig {
    /** 1 reports the extended code set as well. */
    public static int SDK_MODE = 0;
}
