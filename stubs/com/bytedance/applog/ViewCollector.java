/*
 * Stand-in for the AppLog SDK's view collector (com.bytedance.applog, not served): walks the
 * resumed activity (oOOO0OO) and its fragments and hands the page record, the fragments and the
 * visible views (all, or the clickable ones only) to the callback, on the given looper or, without
 * one, at once. Without a resumed activity the page is null.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewCollector {

    public interface Callback {
        void onCollected(FileLister appView, List<NodeInfo> params, List<FileLister> result);
    }

    public void collect(Callback callback, Looper looper, boolean allViews) {
        Runnable run = () -> {
            List<NodeInfo> fragments = new ArrayList<>();
            List<FileLister> views = new ArrayList<>();
            Object current = oOOO0OO.oOoOoo0O;
            if (!(current instanceof Activity)) {
                callback.onCollected(null, fragments, views);
                return;
            }
            Activity activity = (Activity) current;
            FileLister page = record(activity.getWindow().getDecorView(), activity.getClass().getName());
            walk(activity.getWindow().getDecorView(), page, allViews, views);
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (fragment.getView() == null) {
                        continue;
                    }
                    NodeInfo node = new NodeInfo();
                    node.name = fragment.getClass().getName();
                    node.page = page.name;
                    node.view = record(fragment.getView(), node.name);
                    walk(fragment.getView(), node.view, allViews, node.views);
                    fragments.add(node);
                }
            }
            callback.onCollected(page, fragments, views);
        };
        if (looper != null) {
            new Handler(looper).post(run);
        } else {
            run.run();
        }
    }

    private static FileLister record(View view, String path) {
        FileLister record = new FileLister();
        record.name = view.getClass().getName();
        record.path = path;
        record.width = view.getWidth();
        record.height = view.getHeight();
        view.getLocationOnScreen(record.location);
        return record;
    }

    private static void walk(View view, FileLister parent, boolean allViews, List<FileLister> out) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            FileLister record = record(child, parent.path + "/" + child.getClass().getSimpleName() + "[" + i + "]");
            parent.children.add(record);
            if (allViews || child.isClickable()) {
                out.add(record);
            }
            walk(child, record, allViews, out);
        }
    }
}
