package com.quavafen.wallpaper.utils;

import android.net.Uri;

/** Wallpaper source addresses as the player takes them: characters outside a URL are percent-encoded. */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static String convertUrl(String url) {
        return Uri.encode(url, ":/?&=#%@+,;~");
    }
}
