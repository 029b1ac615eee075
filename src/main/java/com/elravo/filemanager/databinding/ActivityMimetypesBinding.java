/*
 * Gives the mimetypes screen sixteen typed fields under a RelativeLayout root. One of them,
 * layoutDocumentTypes, is not a view but a HeaderDocumentListBinding wrapping an included header
 * subtree. Both inflate overloads create the layout and pass its root to bind. bind checks the ids
 * in a fixed order, starting with the header, and throws a NullPointerException naming the first
 * one not found. When all are found it builds the header's nested binding and fills every field
 * through the private constructor.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.obraren.step_obraren.StringDecoder;

public final class ActivityMimetypesBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Its children are reached through this nested binding, built by bind from the view under the
     * cl_header id.
     */
    @NonNull
    public final HeaderDocumentListBinding layoutDocumentTypes;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flTitleRight;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final ConstraintLayout llTitle;

    /**
     * Same object as rootView, exposed publicly as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * Filled from the view under the mimetypes_placeholder id.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final NestedScrollView nsvList;

    @NonNull
    public final Space spaceTitleRight;

    @NonNull
    public final TextView tvCancelDelete;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter names differ from the fields: header fills layoutDocumentTypes, rootRelativeLayout
     * fills rlRoot, and mimetypesPlaceholder fills rvList. Neighbouring parameters share types
     * (two FrameLayouts, two ImageViews, two LinearLayouts, three TextViews), so a swapped
     * argument in bind would still compile and bind the wrong view.
     */
    private ActivityMimetypesBinding(@NonNull RelativeLayout rootView,
            @NonNull HeaderDocumentListBinding header, @NonNull FrameLayout flContainer,
            @NonNull FrameLayout flTitleRight, @NonNull ImageView ivBack,
            @NonNull ImageView ivMore, @NonNull View line, @NonNull LinearLayout llAll,
            @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llTitle,
            @NonNull RelativeLayout rootRelativeLayout, @NonNull RecyclerView mimetypesPlaceholder,
            @NonNull NestedScrollView nsvList, @NonNull Space spaceTitleRight,
            @NonNull TextView tvCancelDelete, @NonNull TextView tvDelete,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutDocumentTypes = header;
        this.flContainer = flContainer;
        this.flTitleRight = flTitleRight;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.line = line;
        this.llAll = llAll;
        this.llBottom = llBottom;
        this.llTitle = llTitle;
        this.rlRoot = rootRelativeLayout;
        this.rvList = mimetypesPlaceholder;
        this.nsvList = nsvList;
        this.spaceTitleRight = spaceTitleRight;
        this.tvCancelDelete = tvCancelDelete;
        this.tvDelete = tvDelete;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMimetypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMimetypesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived layout
        // parameters; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mimetypes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMimetypesBinding bind(@NonNull View rootView) {
        // After a break this names the id whose lookup returned null, which the message below
        // reports.
        int id;
        // The first null lookup leaves this block, so views later in the order are never checked
        // and only the earliest absence is reported.
        missingId: {
            id = R.id.cl_header;
            // Looked up as a plain View because only its presence is tested here;
            // HeaderDocumentListBinding.bind then resolves the header's own children.
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            HeaderDocumentListBinding binding_header = HeaderDocumentListBinding.bind(header);

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_title_right;
            FrameLayout flTitleRight = rootView.findViewById(id);
            if (flTitleRight == null) {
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

            // Typed as a plain View, so any view class under the line id satisfies this lookup.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = rootView.findViewById(id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_title;
            ConstraintLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            // The root itself, not a lookup; id stays unchanged, and the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

            id = R.id.mimetypes_placeholder;
            RecyclerView mimetypesPlaceholder = rootView.findViewById(id);
            if (mimetypesPlaceholder == null) {
                break missingId;
            }

            id = R.id.nsv_list;
            NestedScrollView nsvList = rootView.findViewById(id);
            if (nsvList == null) {
                break missingId;
            }

            id = R.id.space_title_right;
            Space spaceTitleRight = rootView.findViewById(id);
            if (spaceTitleRight == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and rootRelativeLayout are the same object; the arguments follow the
            // constructor's parameter order one to one.
            return new ActivityMimetypesBinding((RelativeLayout) rootView, binding_header,
                    flContainer, flTitleRight, ivBack, ivMore, line, llAll, llBottom, llTitle,
                    rootRelativeLayout, mimetypesPlaceholder, nsvList, spaceTitleRight,
                    tvCancelDelete, tvDelete, tvTitle);
        }
        // Reached only by a break; the message ends with the full resource name of the failed id,
        // e.g. one ending in "id/nsv_list".
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
