/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views, so the binding holds only
 * that root. inflate builds the view, adds it to a parent on request, and delegates to bind, which
 * checks for null and casts.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.obraren.step_obraren.StringDecoder;

public final class ActivityFileAnalysisLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private ActivityFileAnalysisLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching supplies its layout parameters;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_file_analysis_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileAnalysisLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check before the cast; a root that is not a
        // FrameLayout fails with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        return new ActivityFileAnalysisLayoutBinding((FrameLayout) rootView);
    }
}
