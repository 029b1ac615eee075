/*
 * Gives the recent-files screen, rooted at a ConstraintLayout, typed references to a title
 * container, back button, list and title text. It also holds a nested LayoutEmptyFilesBinding for
 * an included empty-state subtree. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves the ids in order, wrapping the empty-state view as soon as it is found, and
 * throws a NullPointerException naming the first id that is missing.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.obraren.step_obraren.StringDecoder;

public final class ActivityRecentFilesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the view found under cl_empty_files; its children are reached through
     * it, not through this class.
     */
    @NonNull
    public final LayoutEmptyFilesBinding emptyFiles;

    /**
     * Found via the cl_title id; this is the container, while tvTitle holds the TextView.
     */
    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvRecentFiles;

    @NonNull
    public final TextView tvTitle;

    private ActivityRecentFilesBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutEmptyFilesBinding emptyFiles, @NonNull ConstraintLayout title,
            @NonNull ImageView ivBack, @NonNull RecyclerView rvRecentFiles,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.emptyFiles = emptyFiles;
        this.title = title;
        this.ivBack = ivBack;
        this.rvRecentFiles = rvRecentFiles;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecentFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecentFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout parameters without attaching; attaching on request needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_recent_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecentFilesBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out, leaving id set to the missing view's id for the error path.
        missingId: {
            id = R.id.cl_empty_files;
            // A plain View is enough here, since LayoutEmptyFilesBinding.bind resolves its inner
            // views.
            View emptyFiles = rootView.findViewById(id);
            if (emptyFiles == null) {
                break missingId;
            }
            LayoutEmptyFilesBinding binding_emptyFiles  = LayoutEmptyFilesBinding.bind(emptyFiles);

            id = R.id.cl_title;
            ConstraintLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_recent_files;
            RecyclerView rvRecentFiles = rootView.findViewById(id);
            if (rvRecentFiles == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new ActivityRecentFilesBinding((ConstraintLayout) rootView, binding_emptyFiles,
                    title, ivBack, rvRecentFiles, tvTitle);
        }
        // Only reached after a break; the resource name of the failed id, e.g. one ending in
        // "id/rv_recent_files", completes the message.
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
