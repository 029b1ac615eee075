/*
 * Stand-in for the ad service's start parameters (com.xm.ark ad SDK, not available).
 */
package com.xm.ark.adcore.core;

public class SceneAdParams {
    private boolean canWriteLogFile;

    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }
}
