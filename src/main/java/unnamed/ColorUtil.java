package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.test.rommatch.R;
import com.test.rommatch.util.RomInfoManager;

/**
 * Layouts, icons and colours of the repair screens, chosen by ROM type.
 */
public class ColorUtil {

    public static int getAdapterLayout(Context context) {
        return R.layout.item_permission_progress;
    }

    public static int getCompletedIconRes(Context context) {
        return R.drawable.complete;
    }

    public static int getProcessingIconRes(Context context) {
        return R.drawable.repair_loading;
    }

    public static int getPendingIconRes(Context context) {
        return R.drawable.repair_caution;
    }

    /**
     * The switch-list guide screen; every ROM uses the same one.
     */
    public static int getGuideLayout(int romType) {
        return R.layout.activity_permission_hw_guide;
    }

    /**
     * The full-screen tip shown as a toast over the settings page.
     */
    public static int getGuideLayoutId(int romType) {
        return R.layout.permission_toast_layout;
    }

    /**
     * ColorOS switches are green, the other ROMs' blue.
     */
    public static int getHighlightColor(int romType) {
        return romType == RomInfoManager.ROM_OPPO ? 0xFF2AD181 : 0xFF2F80ED;
    }

    public static int getFingerDrawable(int romType) {
        return R.drawable.permission_guide_finger;
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static int toColorInt(String color) {
        return parseColor(color);
    }
}
