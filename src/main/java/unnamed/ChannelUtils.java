package unnamed;

import android.content.Context;

import com.obraren.tool.bucket.BucketManager;

/** The channel the app was installed from (see {@link BucketManager}). */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        String channel = BucketManager.getInstance().getChannel();
        return channel == null ? "" : channel;
    }

    public static String decode(Context context) {
        return getChannel(context);
    }
}
