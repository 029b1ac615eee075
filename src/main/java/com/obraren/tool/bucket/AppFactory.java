package com.obraren.tool.bucket;

/**
 * Holds the app's global configuration: its product id and the switch and keys of the
 * ad-revenue report. The tree carries none of these values: they are empty and the report is off.
 */
public final class AppFactory {

    private static final GlobalConfig GLOBAL_CONFIG = new GlobalConfig();

    private AppFactory() {
    }

    public static GlobalConfig getGlobalConfig() {
        return GLOBAL_CONFIG;
    }

    public static final class GlobalConfig {
        private final String productId = "";
        private final boolean enabled = false;
        private final String token = "";
        private final String secret = "";

        public String getProductId() {
            return productId;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getToken() {
            return token;
        }

        public String getSecret() {
            return secret;
        }
    }
}
