/*
 * Gives the audio-list screen typed, non-null references to nine child views, so callers skip
 * repeated id lookups. Both inflate overloads build the layout and hand its root to bind; callers
 * holding an already inflated root call bind directly. bind looks up each id in a fixed order and
 * throws a NullPointerException naming the first id not found. Otherwise it builds the immutable
 * holder, whose root must be a FrameLayout.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.obraren.step_obraren.StringDecoder;

public final class ActivityAudioListBinding implements ViewBinding {

    /**
     * Same object that getRoot returns, which is what the ViewBinding contract needs.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancelDelete;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final TextView tvListSize;

    /**
     * Private, so an instance only comes from bind, after every view has been found.
     */
    private ActivityAudioListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
            @NonNull LinearLayout llAll, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvCancelDelete, @NonNull TextView tvDelete,
            @NonNull TextView tvLeftTitle, @NonNull TextView tvListSize) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.llAll = llAll;
        this.recyclerView = recyclerView;
        this.tvCancelDelete = tvCancelDelete;
        this.tvDelete = tvDelete;
        this.tvLeftTitle = tvLeftTitle;
        this.tvListSize = tvListSize;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from the
        // parent without adding the view; the add happens below only on request, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioListBinding bind(@NonNull View rootView) {
        // After a break this still holds the id whose lookup failed, and the error message below
        // uses it.
        int id;
        // Each lookup leaves this labeled block on the first null, so only the earliest missing
        // view is reported; reaching the return means all nine were found.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = rootView.findViewById(id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_cancel_delete;
            TextView tvCancelDelete = rootView.findViewById(id);
            if (tvCancelDelete == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_left_title;
            TextView tvLeftTitle = rootView.findViewById(id);
            if (tvLeftTitle == null) {
                break missingId;
            }

            id = R.id.tv_list_size;
            TextView tvListSize = rootView.findViewById(id);
            if (tvListSize == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a FrameLayout.
            return new ActivityAudioListBinding((FrameLayout) rootView, flContainer, ivBack,
                    ivMore, llAll, recyclerView, tvCancelDelete, tvDelete, tvLeftTitle, tvListSize);
        }
        // Reached only through a break; getResourceName gives the full name of the failed id, e.g.
        // one ending in "id/tv_list_size", appended to the decoded prefix.
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
