/*
 * Fragment that fans out its own lifecycle, result and dump events to every LifecycleCallback in a
 * string-keyed map. Each override first runs the Fragment superclass method, then records a
 * numeric state, then loops over the callbacks. Saved state is partitioned per callback:
 * onSaveInstanceState stores one child bundle per key, and onCreate hands each callback the child
 * bundle found under its key.
 */
package com.google.android.gms.common.api.internal;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleCallbackFragment extends Fragment implements LifecycleFragment {
    /**
     * Keys are held weakly and values are WeakReferences, so an entry keeps neither the activity
     * nor its fragment from being garbage collected.
     */
    private static final WeakHashMap<FragmentActivity, WeakReference<LifecycleCallbackFragment>> fragmentsByActivity = new WeakHashMap<>();
    /**
     * Keys name each callback's slot in the saved-state bundle. The wrapper synchronizes single
     * get and put calls.
     */
    private final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new ArrayMap<>());
    /**
     * Keeps the exact bundle given to onCreate, which may be null.
     */
    @Nullable
    private Bundle savedState;
    // 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed
    private int state = 0;

    @Override // androidx.fragment.app.Fragment
    public final void dump(String prefix, @Nullable FileDescriptor fd, PrintWriter writer, @Nullable String[] args) {
        // The fragment's own dump output comes first, then each callback's output with the same
        // prefix.
        super.dump(prefix, fd, writer, args);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.dump(prefix, fd, writer, args);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every callback sees every result; none is filtered by request code.
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 until this runs, so a nonzero value shows onCreate has happened.
        this.state = 1;
        this.savedState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            // With a saved bundle holding key "a", the callback under "a" gets that child bundle.
            // A key with no entry gets null from getBundle, and a null savedInstanceState gives
            // every callback null.
            entry.getValue().onCreate(savedInstanceState != null ? savedInstanceState.getBundle(entry.getKey()) : null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy and before the callbacks run, as in each other lifecycle
        // override.
        this.state = 5;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onDestroy();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        this.state = 3;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onResume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no target bundle there is nowhere to store callback state, so no callback is asked
        // to save.
        if (outState == null) {
            return;
        }
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            // A new bundle per callback keeps keys from different callbacks from colliding. It is
            // stored even when the callback writes nothing, so a later onCreate receives an empty
            // bundle rather than null.
            Bundle bundle = new Bundle();
            entry.getValue().onSaveInstanceState(bundle);
            outState.putBundle(entry.getKey(), bundle);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        this.state = 2;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onStart();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        this.state = 4;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.onStop();
        }
    }
}
