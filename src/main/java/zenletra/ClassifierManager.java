/*
 * Lazily builds one shared manager that names the classifier database, fetches ClassifierService
 * from the SDK and, when WxSupportChecker reports support, registers a readiness callback.
 * Listeners are passed straight to the service. Release destroys the service and clears the
 * singleton, so the next getInstance builds a new manager.
 */
package zenletra;

import com.qihoo.cleandroid.sdk.ClassifierSdk;
import com.qihoo.cleandroid.sdk.imageclassfier.entry.ImageEntry;
import com.qihoo360.mobilesafe.env.ZenleTraApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassifierService;

public class ClassifierManager {

    private static ClassifierManager instance;

    public ClassifierService service;

    List<ImageEntry> imageEntries = new ArrayList();
    public int classifiedCount;
    public int totalCount;
    public volatile int state;

    private ClassifierManager() {
        ClassifierSdk.setDatabaseName("wx_classifier.db");

        service = (ClassifierService) ClassifierSdk.getInstance(ZenleTraApp.getReinitializedContext()).getService(ClassifierService.class);
        if (WxSupportChecker.isWxSupported()) {
            ClassifierSdk.registerCallback(new ClassifierReadyCallback(this));
        }
    }

    public static ClassifierManager getInstance() {
        if (null == instance) {
            synchronized (ClassifierManager.class) {
                if (null == instance) {
                    instance = new ClassifierManager();
                }
            }
        }
        return instance;
    }

    public final void addListener(ClassifierService.Listener classifier) {
        service.addListener(classifier);
    }

    public final void release() {
        synchronized (ClassifierManager.class) {
            if (null != service) {
                service.onDestroy();
            }

            // Clearing instance under the same class lock that getInstance uses makes the next
            // getInstance call construct a fresh manager and service.
            this.instance = null;
        }
    }
}
