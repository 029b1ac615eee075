package com.obraren.tool.core.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's keyed message bus: post(key, value) hands the value, on the main thread, to each
 * observer subscribed to that key. Code observers take the integer values of their key.
 */
public final class EventBus {

    private static final Map<String, List<Observer<Object>>> OBSERVERS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static void post(String key, Object value) {
        List<Observer<Object>> observers;
        synchronized (OBSERVERS) {
            List<Observer<Object>> found = OBSERVERS.get(key);
            if (found == null) return;
            observers = new ArrayList<>(found);
        }
        MAIN.post(() -> {
            for (Observer<Object> observer : observers) observer.onChanged(value);
        });
    }

    /** Returns the subscription, for {@link #unsubscribe}. */
    public static Observer<Object> subscribe(String key, Observer<Integer> observer) {
        synchronized (OBSERVERS) {
            List<Observer<Object>> list = OBSERVERS.get(key);
            if (list == null) OBSERVERS.put(key, list = new ArrayList<>());
            Observer<Object> subscription = value -> {
                if (value instanceof Integer) observer.onChanged((Integer) value);
            };
            list.add(subscription);
            return subscription;
        }
    }

    public static void unsubscribe(String key, Observer<Object> subscription) {
        synchronized (OBSERVERS) {
            List<Observer<Object>> list = OBSERVERS.get(key);
            if (list != null) list.remove(subscription);
        }
    }
}
