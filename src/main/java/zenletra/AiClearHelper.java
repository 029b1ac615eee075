package zenletra;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearer;

import java.util.List;

import unnamed.ClearSdkGate;

/**
 * The AI video scan of the WeChat-clean screens: asks the clean SDK's AI-clear service (as
 * ClearSdkGate hands it out) for the categories of the scene and keeps the first one with its
 * size. The scan runs on the caller's pool; the state and finish runnables tell the listener the
 * current state after delayMs.
 */
public class AiClearHelper {
    public static AiClearHelper sInstance;
    public AiClearer aiClear;
    public volatile long size;
    public volatile AiClearCategory videoCategory;
    public volatile int currentMode = WxCleanManager2.ScanState.STATE_IDLE;
    public long delayMs = 500L;
    public final ScanService scanService = new ScanService();

    public static AiClearHelper getInstance() {
        synchronized (AiClearHelper.class) {
            if (sInstance == null) {
                sInstance = new AiClearHelper();
                if (AppEnv.getContext() != null) {
                    sInstance.aiClear = ClearSdkGate.getCleanerService(AppEnv.getContext());
                }
            }
            return sInstance;
        }
    }

    public interface ScanListener {
        void onStart();

        void onStateChanged(int state);
    }

    public static final class ScanService {
        public void post(long delayMillis, Runnable task) {
            DelayedTaskRunner.postDelayed(task, delayMillis);
        }
    }

    public final class ScanRunnable implements Runnable {
        private final int[] categoryIds;

        public ScanRunnable(int[] categoryIds) {
            this.categoryIds = categoryIds;
        }

        @Override
        public void run() {
            currentMode = WxCleanManager2.ScanState.STATE_PAUSED;
            List<AiClearCategory> result = aiClear == null ? null : aiClear.o0ooO0oO(categoryIds);
            if (result != null && !result.isEmpty()) {
                videoCategory = result.get(0);
                size = videoCategory.oo0oO0;
            } else {
                videoCategory = null;
                size = 0L;
            }
            currentMode = WxCleanManager2.ScanState.STATE_SCANNING;
            AiClearCache cache = AiClearCache.getInstance();
            cache.aiCategory = videoCategory;
            cache.state = currentMode;
        }
    }

    public final class StateRunnable implements Runnable {
        private final ScanListener listener;
        private final int scene;

        public StateRunnable(ScanListener listener, int scene) {
            this.listener = listener;
            this.scene = scene;
        }

        @Override
        public void run() {
            listener.onStart();
            listener.onStateChanged(currentMode);
        }
    }

    public final class FinishRunnable implements Runnable {
        private final ScanListener listener;
        private final int scene;

        public FinishRunnable(ScanListener listener, int scene) {
            this.listener = listener;
            this.scene = scene;
        }

        @Override
        public void run() {
            listener.onStateChanged(currentMode);
        }
    }
}
