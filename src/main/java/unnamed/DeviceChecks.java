package unnamed;

import com.test.rommatch.util.RomInfoManager;

/**
 * Device checks of the permission-repair kit.
 */
public class DeviceChecks {

    /**
     * A vendor ROM (Huawei, Xiaomi, OPPO, vivo, Meizu) keeps its own permission pages, so the
     * accessibility guide needs the overlay permission to show over them.
     */
    public static boolean isSpecialRom() {
        return RomInfoManager.getInstance().getRomType() != RomInfoManager.ROM_OTHER;
    }
}
