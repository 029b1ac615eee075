package com.xm.ark.adcore.utils.common;

/**
 * The name of the reward unit shown beside amounts.
 */
public final class CommonInfoHelper {
    private static final String DEFAULT_UNIT = "金币";

    private CommonInfoHelper() {
    }

    public static String getDefaultUnit() {
        return DEFAULT_UNIT;
    }

    public static String getRewardUnit() {
        return getDefaultUnit();
    }
}
