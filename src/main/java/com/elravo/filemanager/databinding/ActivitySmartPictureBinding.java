package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.elravo.filemanager.R;
import com.obraren.step_obraren.StringDecoder;

public final class ActivitySmartPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView firstLoadingImage;

    @NonNull
    public final ImageView secondLoadingImage;

    @NonNull
    public final ImageView thirdLoadingImage;

    @NonNull
    public final LottieAnimationView loadingAnimationView;

    @NonNull
    public final TextView samePictureHint;

    @NonNull
    public final TextView similarTitle;

    @NonNull
    public final ImageView similarThumb;

    @NonNull
    public final ConstraintLayout similarEntry;

    @NonNull
    public final TextView similarSizeLabel;

    @NonNull
    public final TextView similarCountLabel;

    @NonNull
    public final TextView samePictureTitle;

    @NonNull
    public final ImageView samePictureThumb;

    @NonNull
    public final ConstraintLayout samePictureEntry;

    @NonNull
    public final TextView samePictureSizeLabel;

    @NonNull
    public final TextView samePictureCountLabel;

    @NonNull
    public final TextView screenshotsTitle;

    @NonNull
    public final ImageView screenshotsThumb;

    @NonNull
    public final ConstraintLayout screenshotsEntry;

    @NonNull
    public final TextView screenshotsSizeLabel;

    @NonNull
    public final TextView screenshotsCountLabel;

    private ActivitySmartPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView firstLoadingImage, @NonNull ImageView secondLoadingImage, @NonNull ImageView thirdLoadingImage, @NonNull LottieAnimationView loadingAnimationView, @NonNull TextView samePictureHint, @NonNull TextView similarTitle, @NonNull ImageView similarThumb, @NonNull ConstraintLayout similarEntry, @NonNull TextView similarSizeLabel, @NonNull TextView similarCountLabel, @NonNull TextView samePictureTitle, @NonNull ImageView samePictureThumb, @NonNull ConstraintLayout samePictureEntry, @NonNull TextView samePictureSizeLabel, @NonNull TextView samePictureCountLabel, @NonNull TextView screenshotsTitle, @NonNull ImageView screenshotsThumb, @NonNull ConstraintLayout screenshotsEntry, @NonNull TextView screenshotsSizeLabel, @NonNull TextView screenshotsCountLabel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.firstLoadingImage = firstLoadingImage;
        this.secondLoadingImage = secondLoadingImage;
        this.thirdLoadingImage = thirdLoadingImage;
        this.loadingAnimationView = loadingAnimationView;
        this.samePictureHint = samePictureHint;
        this.similarTitle = similarTitle;
        this.similarThumb = similarThumb;
        this.similarEntry = similarEntry;
        this.similarSizeLabel = similarSizeLabel;
        this.similarCountLabel = similarCountLabel;
        this.samePictureTitle = samePictureTitle;
        this.samePictureThumb = samePictureThumb;
        this.samePictureEntry = samePictureEntry;
        this.samePictureSizeLabel = samePictureSizeLabel;
        this.samePictureCountLabel = samePictureCountLabel;
        this.screenshotsTitle = screenshotsTitle;
        this.screenshotsThumb = screenshotsThumb;
        this.screenshotsEntry = screenshotsEntry;
        this.screenshotsSizeLabel = screenshotsSizeLabel;
        this.screenshotsCountLabel = screenshotsCountLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmartPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmartPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_smart_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmartPictureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_first_loading;
            ImageView firstLoadingImage = rootView.findViewById(id);
            if (firstLoadingImage == null) {
                break missingId;
            }
            id = R.id.iv_second_loading;
            ImageView secondLoadingImage = rootView.findViewById(id);
            if (secondLoadingImage == null) {
                break missingId;
            }
            id = R.id.iv_third_loading;
            ImageView thirdLoadingImage = rootView.findViewById(id);
            if (thirdLoadingImage == null) {
                break missingId;
            }
            id = R.id.loading_animation_view;
            LottieAnimationView loadingAnimationView = rootView.findViewById(id);
            if (loadingAnimationView == null) {
                break missingId;
            }
            id = R.id.tv_same_picture_hint;
            TextView samePictureHint = rootView.findViewById(id);
            if (samePictureHint == null) {
                break missingId;
            }
            id = R.id.tv_similar_title;
            TextView similarTitle = rootView.findViewById(id);
            if (similarTitle == null) {
                break missingId;
            }
            id = R.id.iv_similar_thumb;
            ImageView similarThumb = rootView.findViewById(id);
            if (similarThumb == null) {
                break missingId;
            }
            id = R.id.cl_picture_similar;
            ConstraintLayout similarEntry = rootView.findViewById(id);
            if (similarEntry == null) {
                break missingId;
            }
            id = R.id.tv_similar_size_label;
            TextView similarSizeLabel = rootView.findViewById(id);
            if (similarSizeLabel == null) {
                break missingId;
            }
            id = R.id.tv_similar_count_label;
            TextView similarCountLabel = rootView.findViewById(id);
            if (similarCountLabel == null) {
                break missingId;
            }
            id = R.id.tv_same_picture_title;
            TextView samePictureTitle = rootView.findViewById(id);
            if (samePictureTitle == null) {
                break missingId;
            }
            id = R.id.iv_same_picture_thumb;
            ImageView samePictureThumb = rootView.findViewById(id);
            if (samePictureThumb == null) {
                break missingId;
            }
            id = R.id.cl_picture_same;
            ConstraintLayout samePictureEntry = rootView.findViewById(id);
            if (samePictureEntry == null) {
                break missingId;
            }
            id = R.id.tv_same_picture_size_label;
            TextView samePictureSizeLabel = rootView.findViewById(id);
            if (samePictureSizeLabel == null) {
                break missingId;
            }
            id = R.id.tv_same_picture_count_label;
            TextView samePictureCountLabel = rootView.findViewById(id);
            if (samePictureCountLabel == null) {
                break missingId;
            }
            id = R.id.tv_screenshots_title;
            TextView screenshotsTitle = rootView.findViewById(id);
            if (screenshotsTitle == null) {
                break missingId;
            }
            id = R.id.iv_screenshots_thumb;
            ImageView screenshotsThumb = rootView.findViewById(id);
            if (screenshotsThumb == null) {
                break missingId;
            }
            id = R.id.cl_picture_screenshots;
            ConstraintLayout screenshotsEntry = rootView.findViewById(id);
            if (screenshotsEntry == null) {
                break missingId;
            }
            id = R.id.tv_screenshots_size_label;
            TextView screenshotsSizeLabel = rootView.findViewById(id);
            if (screenshotsSizeLabel == null) {
                break missingId;
            }
            id = R.id.tv_screenshots_count_label;
            TextView screenshotsCountLabel = rootView.findViewById(id);
            if (screenshotsCountLabel == null) {
                break missingId;
            }
            return new ActivitySmartPictureBinding((ConstraintLayout) rootView, backButton, firstLoadingImage, secondLoadingImage, thirdLoadingImage, loadingAnimationView, samePictureHint, similarTitle, similarThumb, similarEntry, similarSizeLabel, similarCountLabel, samePictureTitle, samePictureThumb, samePictureEntry, samePictureSizeLabel, samePictureCountLabel, screenshotsTitle, screenshotsThumb, screenshotsEntry, screenshotsSizeLabel, screenshotsCountLabel);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
