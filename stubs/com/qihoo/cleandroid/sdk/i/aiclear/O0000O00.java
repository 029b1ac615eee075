package com.qihoo.cleandroid.sdk.i.aiclear;

import java.util.List;

/**
 * Stand-in for the 360 clean SDK's AI-clear scan callback (not served): called members only.
 */
public interface O0000O00 {
    void onStart();

    void o0ooO0oO(int state, List<AiClearCategory> result);
}
