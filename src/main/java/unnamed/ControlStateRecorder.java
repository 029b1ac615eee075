package unnamed;

import com.quavafen.wallpaper.utils.EventTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns the wallpaper details page's button presses (control panel, user guide) into the
 * EventBus events the page handles.
 */
public final class ControlStateRecorder {

    private ControlStateRecorder() {
    }

    /** The user guide reached this step. */
    public static void record(int step) {
        EventBus.getDefault().post(new GuideEvent(step));
    }

    /** The panel was collapsed (1) or expanded (0). */
    public static void recordToggle(int collapsed) {
        EventTracker.trackSwitch("wallpaper_panel_collapsed", collapsed == 1);
    }

    public static void recordExtraClick() {
        onActionClick();
    }

    public static void onActionClick() {
        EventBus.getDefault().post(new CloseEvent());
    }

    public static void recordDownloadClick() {
        startDownload();
    }

    public static void startDownload() {
        EventBus.getDefault().post(new DownloadEvent());
    }

    public static void onFavoriteClick() {
        EventBus.getDefault().post(new FavoriteEvent());
    }

    /** The set-wallpaper button of a panel (2 the full panel, 3 the lazy one). */
    public static void recordSetWallpaperClick(int panel) {
        onSetWallpaperClick(panel);
    }

    public static void onSetWallpaperClick(int panel) {
        EventBus.getDefault().post(new SettingEvent());
    }
}
