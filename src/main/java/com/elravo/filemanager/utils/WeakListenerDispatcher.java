/*
 * Fans a message out to listeners held by weak reference and grouped by integer key. dispatch
 * gathers the key's own list plus the catch-all list, and each subclass defines delivery in
 * deliver.
 */
package com.elravo.filemanager.utils;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class WeakListenerDispatcher<C, V> {

    protected SparseArray<ArrayList<WeakReference<C>>> listeners;

    public synchronized void dispatch(int key, V message) {
        if (message == null)
            return;

        if (listeners == null)
            return;

        // A LinkedHashSet keeps registration order and drops a reference object found in both
        // lists, so that reference is delivered once.
        LinkedHashSet<WeakReference<C>> listenerSet = new LinkedHashSet<>();

        ArrayList<WeakReference<C>> list = listeners.get(key);
        if (null != list) {
            listenerSet.addAll(list);
        }

        // Listeners registered under Integer.MIN_VALUE receive every key
        if (key != Integer.MIN_VALUE) {
            list = listeners.get(Integer.MIN_VALUE);
            if (null != list) {
                listenerSet.addAll(list);
            }
        }

        for (WeakReference<C> reference : listenerSet) {
            if (null == reference)
                continue;

            C c = reference.get();
            // Listeners that have already been garbage-collected are skipped rather than removed.
            if (c == null)
                continue;

            deliver(c, message);
        }
    }

    protected abstract void deliver(C c, V message);
}
