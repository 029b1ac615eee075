package com.test.rommatch.util;

/**
 * Stage of the permission list's one-key open: 0 not started, 1 running, 2 done.
 */
public class PermissionStateHelper {
    public static final int STAGE_IDLE = 0;
    public static final int STAGE_RUNNING = 1;
    public static final int STAGE_DONE = 2;

    private static volatile int stage = STAGE_IDLE;

    public static int getStage() {
        return stage;
    }

    public static void setStage(int newStage) {
        stage = newStage;
    }
}
