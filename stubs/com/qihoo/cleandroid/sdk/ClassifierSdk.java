package com.qihoo.cleandroid.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassifierService;
import unnamed.RefreshRequest;

/**
 * Stand-in for the 360 image-classifier SDK (native model, not served): called members only. Its
 * service keeps the listeners and requests it is given and classifies nothing; the ready callback
 * is kept and never called, since no model loads.
 */
public final class ClassifierSdk {
    private static String databaseName;
    private static ClassifierSdk instance;
    private static final List<ReadyCallback> callbacks = new ArrayList<>();
    private final Service service = new Service();

    public interface ReadyCallback {
    }

    private ClassifierSdk() {
    }

    public static void setDatabaseName(String name) {
        databaseName = name;
    }

    public static synchronized ClassifierSdk getInstance(Context context) {
        if (instance == null) {
            instance = new ClassifierSdk();
        }
        return instance;
    }

    public static synchronized void registerCallback(ReadyCallback callback) {
        callbacks.add(callback);
    }

    public Object getService(Class<?> type) {
        return type.isInstance(service) ? service : null;
    }

    static final class Service implements ClassifierService {
        final List<Listener> listeners = new ArrayList<>();
        final List<RefreshRequest.Builder> queue = new ArrayList<>();

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void enqueue(RefreshRequest.Builder request) {
            queue.add(request);
        }

        @Override
        public void start() {
        }

        @Override
        public void onDestroy() {
            listeners.clear();
            queue.clear();
        }
    }
}
