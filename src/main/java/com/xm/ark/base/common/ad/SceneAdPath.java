package com.xm.ark.base.common.ad;

/**
 * Where an ad page was entered from: the activity's entrance and source.
 */
public class SceneAdPath {
    private String activityEntrance;
    private String activitySource;

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }

    @Override
    public String toString() {
        return activityEntrance + "/" + activitySource;
    }
}
