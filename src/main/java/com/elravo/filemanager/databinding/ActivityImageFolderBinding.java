/*
 * Gives the image-folder screen typed references to eight views under a RelativeLayout root,
 * including a MediaEmptyView and a RecyclerView. Both inflate overloads create the layout and pass
 * its root to bind. bind resolves the child ids one by one, reporting the first missing one
 * through a NullPointerException. When all are present it builds the holder, which also exposes
 * the root publicly as rootRelativeLayout.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.quavafen.stepaward.base.view.MediaEmptyView;
import com.obraren.step_obraren.StringDecoder;

public final class ActivityImageFolderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MediaEmptyView emptyView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Same object as the private rootView, made public with its RelativeLayout type.
     */
    @NonNull
    public final RelativeLayout rootRelativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvImageCount;

    @NonNull
    public final TextView tvTitle;

    private ActivityImageFolderBinding(@NonNull RelativeLayout rootView,
            @NonNull MediaEmptyView emptyView, @NonNull FrameLayout flContainer,
            @NonNull ImageView ivBack, @NonNull LinearLayout llTitle,
            @NonNull RelativeLayout rootRelativeLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvImageCount, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.llTitle = llTitle;
        this.rootRelativeLayout = rootRelativeLayout;
        this.recyclerView = recyclerView;
        this.tvImageCount = tvImageCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters even when not attached; attaching needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_image_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageFolderBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after a break it names the absent view.
        int id;
        // Lookups run in order and the first null jumps past the return to the error path.
        missingId: {
            id = R.id.empty_view;
            MediaEmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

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

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            // Not a lookup: the root is reused as is, so id is left unchanged and no break can
            // happen here. The cast throws ClassCastException for a root that is not a
            // RelativeLayout.
            RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

            // The recyclerView field is resolved from the mimetypes_placeholder id, so the layout
            // must declare a RecyclerView under that id.
            id = R.id.mimetypes_placeholder;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_image_count;
            TextView tvImageCount = rootView.findViewById(id);
            if (tvImageCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and rootRelativeLayout are the same object, passed twice so both fields get
            // it.
            return new ActivityImageFolderBinding((RelativeLayout) rootView, emptyView, flContainer,
                    ivBack, llTitle, rootRelativeLayout, recyclerView, tvImageCount, tvTitle);
        }
        // Only reached through a break; the message ends with the resource name of the id that
        // failed, e.g. one ending in "id/tv_title".
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
