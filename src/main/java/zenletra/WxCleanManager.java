package zenletra;

import android.content.Context;
import android.os.Bundle;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

import zenletra.sdk.ProviderCache;

/**
 * Starts the WeChat junk scan in the background when the host or a command asks, with the
 * options it is given, and keeps the scan mode the host sets.
 */
public final class WxCleanManager {
    public static boolean strictMode;
    private static final WxCleanManager instance = new WxCleanManager();
    public volatile Bundle lastOptions;
    public volatile ScanModes.Mode mode = ScanModes.Mode.DISABLED;
    public volatile List<CategoryInfo> lastResult;

    private WxCleanManager() {
    }

    public static WxCleanManager getInstance() {
        return instance;
    }

    public static void start(Bundle options) {
        getInstance().startAsync(options);
    }

    /** Ready once the app context is known. */
    public boolean checkReady() {
        return AppEnv.getContext() != null;
    }

    public void setListener(ScanModes.Mode mode) {
        this.mode = mode;
    }

    public void startAsync(Bundle options) {
        lastOptions = options == null ? new Bundle() : new Bundle(options);
        final Context context = AppEnv.getContext();
        if (context == null) {
            return;
        }
        TaskRunner.ensureInitialized();
        TaskRunner.backgroundHandler.post(() -> {
            ScanOptions scanOptions = new ScanOptions();
            scanOptions.enabled = true;
            ProviderCache.getInstance(context, 0, "wx_clean_manager").scanAsync(new ScanCallback() {
                @Override
                public void onResult(List<CategoryInfo> list) {
                    lastResult = list;
                }

                @Override
                public void onProgress(int progress, long currSize, long currScanSize) {
                }

                @Override
                public void onSizeUpdate(long longSize, long scanSize) {
                }

                @Override
                public void onStart() {
                }
            }, scanOptions);
        });
    }
}
