package zenletra;

import android.os.Handler;
import android.os.Looper;

/**
 * The classifier service's worker thread handler.
 */
final class ClasimWorker {
    private ClasimWorker() {
    }

    static final class WorkHandler extends Handler {
        private final ClasimServiceImpl service;

        WorkHandler(ClasimServiceImpl service, Looper looper) {
            super(looper);
            this.service = service;
        }
    }
}
