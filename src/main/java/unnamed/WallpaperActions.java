package unnamed;

import android.app.Activity;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.AdContainer;
import com.quavafen.wallpaper.realpage.details.view.WallpaperItemCallback;
import com.quavafen.wallpaper.utils.EventTracker;
import com.quavafen.wallpaper.utils.FavoriteManager;
import com.quavafen.wallpaper.utils.LoadingDialogHelper;
import com.quavafen.wallpaper.view.ErrorToast;

/** The details page's actions on its current wallpaper page: show again, download, favourite. */
public class WallpaperActions {

    private final Activity activity;

    public WallpaperActions(Activity activity, AdContainer adContainer) {
        this.activity = activity;
    }

    /** Binds the page's record again in the given display mode. */
    public void bindItem(WallpaperItemCallback item, int mode) {
        if (item != null && item.getData() != null) {
            item.bindData(item.getData(), mode);
        }
    }

    /** The step before a download; nothing is shown in the ad slot, so it is complete at once. */
    public void download(WallpaperItemCallback item, ProgressCallback callback) {
        callback.onProgress(100);
    }

    /** Turns the page's favourite mark over. */
    public void favorite(WallpaperItemCallback item) {
        LoadingDialogHelper.dismiss();
        if (item == null || item.getData() == null) {
            return;
        }
        item.setMute(!FavoriteManager.getInstance().isFavorite(item.getData()));
    }

    /** A download of the page's wallpaper finished. */
    public void recordDownload(WallpaperItemCallback item, int position, int mode) {
        WallPaperSourceBean.RecordsBean record = item.getData();
        EventTracker.trackEvent("wallpaper_downloaded", "id", String.valueOf(record.getId()),
                "type", String.valueOf(record.getType()), "mode", String.valueOf(mode));
        ErrorToast.show(activity.getString(R.string.wallpaper_saved));
    }
}
