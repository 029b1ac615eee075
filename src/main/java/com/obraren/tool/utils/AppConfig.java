package com.obraren.tool.utils;

/** Values the launch sets for the framework: the app's channel. */
public final class AppConfig {

    public static String channel = "";

    private AppConfig() {
    }
}
