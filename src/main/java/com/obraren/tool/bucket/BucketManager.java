package com.obraren.tool.bucket;

import com.obraren.tool.utils.AppConfig;

/** The app's bucket (channel) as the launch set it in AppConfig. */
public final class BucketManager {

    private static final BucketManager INSTANCE = new BucketManager();

    private BucketManager() {
    }

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        return AppConfig.channel;
    }
}
