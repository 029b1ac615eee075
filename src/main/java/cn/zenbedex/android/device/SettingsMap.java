package cn.zenbedex.android.device;

import java.util.LinkedHashMap;

/**
 * Domain prefix to plug-in config, in lookup order. No prefixes are known to this build.
 */
class SettingsMap extends LinkedHashMap<String, String> {

    SettingsMap(SettingsEntry entry) {
    }
}
