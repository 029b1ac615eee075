package com.quavafen.wallpaper.utils;

import com.quavafen.stepaward.base.utils.EventTracker2;

/** The wallpaper pages' analytics events, sent through the app's tracker as name and key/value pairs. */
public final class EventTracker {

    private EventTracker() {
    }

    public static void trackEvent(String event, String... keyValues) {
        EventTracker2.trackEvent(event, keyValues);
    }

    public static void trackAction(String action) {
        EventTracker2.trackEvent("wallpaper_action", "action", action);
    }

    public static void trackPageView(String page) {
        EventTracker2.trackEvent("wallpaper_page_view", "page", page);
    }

    public static void track(String event, boolean clicked) {
        EventTracker2.trackEvent(event, "clicked", String.valueOf(clicked));
    }

    public static void trackSwitch(String name, boolean on) {
        EventTracker2.trackEvent("wallpaper_switch", "name", name, "on", String.valueOf(on));
    }

    public static void trackLabelClick(String label) {
        EventTracker2.trackEvent("wallpaper_label_click", "label", label);
    }

    public static void trackScroll(String page, String direction, int sourceType) {
        EventTracker2.trackEvent("wallpaper_scroll", "page", page, "direction", direction, "source", String.valueOf(sourceType));
    }

    public static void trackItemClick(String page, String action, int type, String category, int id, String title) {
        EventTracker2.trackEvent("wallpaper_item_click", "page", page, "action", action, "type", String.valueOf(type),
                "category", category, "id", String.valueOf(id), "title", title);
    }

    public static void trackWallpaper(String page, String action, int type, String category, int id, String title,
            String entry) {
        EventTracker2.trackEvent("wallpaper", "page", page, "action", action, "type", String.valueOf(type),
                "category", category, "id", String.valueOf(id), "title", title, "entry", entry);
    }
}
