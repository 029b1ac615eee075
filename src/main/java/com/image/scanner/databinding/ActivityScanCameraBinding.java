package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.base.image_crop.view.ImageCropView;
import com.image.scanner.R;
import com.obraren.step_obraren.StringDecoder;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityScanCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alignTip;

    @NonNull
    public final FrameLayout cameraLayout;

    @NonNull
    public final View cameraTools;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ImageView cropCancelBtn;

    @NonNull
    public final ImageView cropConfirmBtn;

    @NonNull
    public final ImageView cropRotateBtn;

    @NonNull
    public final FrameLayout cropLayout;

    @NonNull
    public final ImageCropView cropView;

    @NonNull
    public final ImageView flashBtn;

    @NonNull
    public final ImageView galleryBtn;

    @NonNull
    public final View guideBottom;

    @NonNull
    public final View guideLeft;

    @NonNull
    public final View guideRight;

    @NonNull
    public final TextView heightLabel;

    @NonNull
    public final TextView helpBtn;

    @NonNull
    public final ImageView measureConfirmBtn;

    @NonNull
    public final View measureTools;

    @NonNull
    public final TextView measuredDistanceText;

    @NonNull
    public final TextView measuredHeightText;

    @NonNull
    public final TextView stepText;

    @NonNull
    public final ImageView takePictureBtn;

    @NonNull
    public final RecyclerView typeList;

    private ActivityScanCameraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alignTip, @NonNull FrameLayout cameraLayout, @NonNull View cameraTools, @NonNull CameraView cameraView, @NonNull ImageView closeBtn, @NonNull ImageView cropCancelBtn, @NonNull ImageView cropConfirmBtn, @NonNull ImageView cropRotateBtn, @NonNull FrameLayout cropLayout, @NonNull ImageCropView cropView, @NonNull ImageView flashBtn, @NonNull ImageView galleryBtn, @NonNull View guideBottom, @NonNull View guideLeft, @NonNull View guideRight, @NonNull TextView heightLabel, @NonNull TextView helpBtn, @NonNull ImageView measureConfirmBtn, @NonNull View measureTools, @NonNull TextView measuredDistanceText, @NonNull TextView measuredHeightText, @NonNull TextView stepText, @NonNull ImageView takePictureBtn, @NonNull RecyclerView typeList) {
        this.rootView = rootView;
        this.alignTip = alignTip;
        this.cameraLayout = cameraLayout;
        this.cameraTools = cameraTools;
        this.cameraView = cameraView;
        this.closeBtn = closeBtn;
        this.cropCancelBtn = cropCancelBtn;
        this.cropConfirmBtn = cropConfirmBtn;
        this.cropRotateBtn = cropRotateBtn;
        this.cropLayout = cropLayout;
        this.cropView = cropView;
        this.flashBtn = flashBtn;
        this.galleryBtn = galleryBtn;
        this.guideBottom = guideBottom;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.heightLabel = heightLabel;
        this.helpBtn = helpBtn;
        this.measureConfirmBtn = measureConfirmBtn;
        this.measureTools = measureTools;
        this.measuredDistanceText = measuredDistanceText;
        this.measuredHeightText = measuredHeightText;
        this.stepText = stepText;
        this.takePictureBtn = takePictureBtn;
        this.typeList = typeList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanCameraBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_align_tip;
            TextView alignTip = rootView.findViewById(id);
            if (alignTip == null) {
                break missingId;
            }
            id = R.id.fl_camera_layout;
            FrameLayout cameraLayout = rootView.findViewById(id);
            if (cameraLayout == null) {
                break missingId;
            }
            id = R.id.ll_camera_tools;
            View cameraTools = rootView.findViewById(id);
            if (cameraTools == null) {
                break missingId;
            }
            id = R.id.camera_view;
            CameraView cameraView = rootView.findViewById(id);
            if (cameraView == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.iv_crop_cancel;
            ImageView cropCancelBtn = rootView.findViewById(id);
            if (cropCancelBtn == null) {
                break missingId;
            }
            id = R.id.iv_crop_confirm;
            ImageView cropConfirmBtn = rootView.findViewById(id);
            if (cropConfirmBtn == null) {
                break missingId;
            }
            id = R.id.iv_crop_rotation;
            ImageView cropRotateBtn = rootView.findViewById(id);
            if (cropRotateBtn == null) {
                break missingId;
            }
            id = R.id.fl_crop_layout;
            FrameLayout cropLayout = rootView.findViewById(id);
            if (cropLayout == null) {
                break missingId;
            }
            id = R.id.crop_view;
            ImageCropView cropView = rootView.findViewById(id);
            if (cropView == null) {
                break missingId;
            }
            id = R.id.iv_flash;
            ImageView flashBtn = rootView.findViewById(id);
            if (flashBtn == null) {
                break missingId;
            }
            id = R.id.iv_choose_picture;
            ImageView galleryBtn = rootView.findViewById(id);
            if (galleryBtn == null) {
                break missingId;
            }
            id = R.id.view_guide_bottom;
            View guideBottom = rootView.findViewById(id);
            if (guideBottom == null) {
                break missingId;
            }
            id = R.id.view_guide_left;
            View guideLeft = rootView.findViewById(id);
            if (guideLeft == null) {
                break missingId;
            }
            id = R.id.view_guide_right;
            View guideRight = rootView.findViewById(id);
            if (guideRight == null) {
                break missingId;
            }
            id = R.id.tv_edit_measure_height;
            TextView heightLabel = rootView.findViewById(id);
            if (heightLabel == null) {
                break missingId;
            }
            id = R.id.tv_measure_help;
            TextView helpBtn = rootView.findViewById(id);
            if (helpBtn == null) {
                break missingId;
            }
            id = R.id.iv_measure_confirm;
            ImageView measureConfirmBtn = rootView.findViewById(id);
            if (measureConfirmBtn == null) {
                break missingId;
            }
            id = R.id.cl_measure_tools;
            View measureTools = rootView.findViewById(id);
            if (measureTools == null) {
                break missingId;
            }
            id = R.id.tv_measured_distance;
            TextView measuredDistanceText = rootView.findViewById(id);
            if (measuredDistanceText == null) {
                break missingId;
            }
            id = R.id.tv_measured_height;
            TextView measuredHeightText = rootView.findViewById(id);
            if (measuredHeightText == null) {
                break missingId;
            }
            id = R.id.tv_step;
            TextView stepText = rootView.findViewById(id);
            if (stepText == null) {
                break missingId;
            }
            id = R.id.iv_take_picture;
            ImageView takePictureBtn = rootView.findViewById(id);
            if (takePictureBtn == null) {
                break missingId;
            }
            id = R.id.rv_type_list;
            RecyclerView typeList = rootView.findViewById(id);
            if (typeList == null) {
                break missingId;
            }
            return new ActivityScanCameraBinding((ConstraintLayout) rootView, alignTip, cameraLayout, cameraTools, cameraView, closeBtn, cropCancelBtn, cropConfirmBtn, cropRotateBtn, cropLayout, cropView, flashBtn, galleryBtn, guideBottom, guideLeft, guideRight, heightLabel, helpBtn, measureConfirmBtn, measureTools, measuredDistanceText, measuredHeightText, stepText, takePictureBtn, typeList);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
