package com.obraren.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key-value store: static reads and writes on one SharedPreferences file of the
 * application. A value stored under a key with another type reads as the default, as in a typed
 * key-value store (the hidden keys all read as "" here, so values of several types meet in one slot).
 */
public final class PrefsStore {

    private static final String NAME = "prefs_store";

    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> type, T defValue) {
        Object value = prefs().getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return read(key, String.class, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return read(key, Boolean.class, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return read(key, Integer.class, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putValue(String key, int value) {
        putInt(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return read(key, Long.class, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void put(String key, long value) {
        putLong(key, value);
    }

    public static float getFloat(String key, float defValue) {
        return read(key, Float.class, defValue);
    }

    /** Doubles are kept as their long bits, which SharedPreferences can hold exactly. */
    public static double getDouble(String key) {
        return Double.longBitsToDouble(getLong(key, Double.doubleToRawLongBits(0d)));
    }

    public static void putDouble(String key, double value) {
        putLong(key, Double.doubleToRawLongBits(value));
    }
}
