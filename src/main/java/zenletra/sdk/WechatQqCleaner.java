/*
 * Implements Cleaner as a thin front over one CloudQueryManager, picked at construction as a
 * WeChat or QQ scan manager. Each call logs, rejects null arguments by reporting an
 * IllegalArgumentException through WxConstants.reportError, and otherwise forwards to the manager,
 * reporting any Throwable instead of letting it escape. Reports carry an operation code and either
 * the category id or 65535 when none applies. destroy clears the task's ProviderCache entry and
 * releases the manager without delay.
 */
package zenletra.sdk;

import zenletra.ClassifierLog;

import android.content.Context;
import android.text.TextUtils;

import zenletra.CloudQueryManager;
import zenletra.BoolCallback;
import zenletra.QueryCallback;
import zenletra.ScanCallback;
import zenletra.ScanOptions;
import zenletra.WxConstants;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.Cleaner;

public class WechatQqCleaner implements Cleaner {

    /**
     * Weak, so this cleaner does not keep the caller's context alive; it is only read for stats in
     * scanAsync.
     */
    private final WeakReference<Context> contextRef;
    private final String taskId;
    private final CloudQueryManager scanner;

    public WechatQqCleaner(Context context, int scannerType, String taskId) {
        this.taskId = taskId;
        // 0 selects WeChat and 1 selects QQ; any other value throws before the context is stored
        // or AppContextHolder is initialized.
        switch (scannerType) {
            case 0:
                scanner = new WechatScanManager(context);
                break;
            case 1:
                scanner = new QqScanManager(context);
                break;
            default:
                throw new IllegalArgumentException("unknown type : " + scannerType);
        }
        contextRef = new WeakReference<>(context);
        AppContextHolder.init(context);
    }

    @Override
    public void scanAsync(ScanCallback callback, ScanOptions options) {
        ClassifierLog.logLevel(1, "------- scanAsync2 ----------");
        if (callback == null || options == null) {
            ClassifierLog.logLevel(1, "scanAsync2: Argument null");
            // Operation code 1 marks scanAsync; no scan is started.
            WxConstants.reportError(scanner, 65535, 1, new IllegalArgumentException());
        } else {
            Context context = contextRef.get();
            if (context != null) {
                // The stats event follows the manager's concrete type; if the context has been
                // collected, stats are skipped but the scan still runs.
                ScanStats.Event event = (scanner instanceof WechatScanManager) ? ScanStats.Event.ZENLETRA_SDK_SCAN_WX : ScanStats.Event.ZENLETRA_SDK_SCAN_QQ;
                ScanStats.report(context, event.code);
            }
            try {
                scanner.scanAsync(callback, options);
            } catch (Throwable e) {
                WxConstants.reportError(scanner, 65535, 1, e);
            }
        }
    }

    @Override
    public void destroy() {
        ClassifierLog.logLevel(1, "------- destroy ----------");
        if (!TextUtils.isEmpty(taskId)) {
            // A null or empty taskId leaves the cache untouched.
            ProviderCache.remove(taskId);
        }
        try {
            // A delay of 0 asks for immediate release; failures are reported with operation code
            // 9.
            scanner.releaseWithDelay(0L);
        } catch (Throwable t) {
            WxConstants.reportError(scanner, 65535, 9, t);
        }
    }

    @Override
    public void createSnapShot(final BoolCallback callback) {
        ClassifierLog.logLevel(1, "------- createSnapShot ----------");
        if (callback == null) {
            ClassifierLog.logLevel(1, "createSnapShot: Argument null");
            // Operation code 11 marks snapshot creation; no snapshot is requested.
            WxConstants.reportError(scanner, 65535, 11, new IllegalArgumentException());
        } else {
            try {
                scanner.createSnapshot(callback);
            } catch (Throwable e) {
                WxConstants.reportError(scanner, 65535, 11, e);
            }
        }
    }

    @Override
    public void queryAsync(CategoryInfo categoryInfo, QueryCallback callback) {
        ClassifierLog.logLevel(1, "------- queryAsync ----------");
        if (categoryInfo == null || callback == null) {
            ClassifierLog.logLevel(1, "queryAsync: Argument null");
            WxConstants.reportError(scanner, 65535, 2, new IllegalArgumentException());
        } else {
            try {
                scanner.queryCategory(categoryInfo, callback);
            } catch (Throwable e) {
                // Once the category is known, its id replaces 65535 in the report; operation code
                // 2 marks queries.
                WxConstants.reportError(scanner, categoryInfo.categoryId, 2, e);
            }
        }
    }

    @Override
    public void selectCategory(CategoryInfo categoryInfo, List<TrashInfo> items, boolean selected) {
        ClassifierLog.logLevel(1, "------- selectCategory ----------");
        if (categoryInfo == null) {
            ClassifierLog.logLevel(1, "selectCategory: Argument null");
            WxConstants.reportError(scanner, 65535, 3, new IllegalArgumentException());
        } else {
            try {
                // Only categoryInfo is required, so items may reach the manager as null; operation
                // code 3 marks selection.
                scanner.selectItems(categoryInfo, items, selected);
            } catch (Throwable e) {
                WxConstants.reportError(scanner, categoryInfo.categoryId, 3, e);
            }
        }
    }
}
