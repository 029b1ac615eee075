package zenletra;

import com.qihoo.cleandroid.sdk.ClassifierSdk;

/**
 * Registered with the classifier SDK for its ready signal, on behalf of a ClassifierManager.
 */
final class ClassifierReadyCallback implements ClassifierSdk.ReadyCallback {
    final ClassifierManager manager;

    ClassifierReadyCallback(ClassifierManager manager) {
        this.manager = manager;
    }
}
