package com.qihoo.cleandroid.sdk.i.aiclear;

import java.util.List;

/**
 * Stand-in for the 360 clean SDK's AI-clear service interface (not served): called members only.
 */
public interface AiClearer {
    void O0000O00(long timeoutMillis, O0000O00 callback);

    void destroy();

    List<AiClearCategory> o0ooO0oO(int[] categoryIds);
}
