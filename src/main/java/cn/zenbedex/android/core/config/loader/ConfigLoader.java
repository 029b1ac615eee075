package cn.zenbedex.android.core.config.loader;

import java.util.ArrayList;
import java.util.List;

/**
 * The config items that EnvHelper.reset applies again; none are registered in this build.
 */
public class ConfigLoader {

    private static final List ITEMS = new ArrayList();

    public static List load() {
        return ITEMS;
    }
}
