package com.quavafen.stepaward.business.utils;

/** The sign-in state that the main tabs, the sign page and the web handlers share in memory. */
public final class SignStateHelper {

    /** Whether the sign state was checked since the app came to the front. */
    public static boolean signChecked;
    /** Whether a sign reward waits to be shown. */
    public static boolean rewardPending;
    /** Unread messages, from the server. */
    public static int unreadCount;
    public static boolean isFuliTabSelected;
    public static boolean isHomeTabSelected;
    /** Whether a web page's refresh route marks the pages for refresh and reload. */
    public static boolean refreshFlagsEnabled;
    /** Whether a web page's refresh route posts a RefreshEvent. */
    public static boolean refreshEventEnabled;

    private SignStateHelper() {
    }

    /** After the sign task is done: the state is checked again and no reward waits. */
    public static void reset() {
        signChecked = false;
        rewardPending = false;
    }
}
