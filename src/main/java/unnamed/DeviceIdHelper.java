package unnamed;

import android.content.Context;

import clear.sdk.DeviceInfo;

/** The device's id, as {@link DeviceInfo#getDeviceId} keeps it. */
public final class DeviceIdHelper {

    private DeviceIdHelper() {
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo.getDeviceId(context);
    }
}
