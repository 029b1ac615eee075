/*
 * Binds the activity_scan_result layout to typed fields so callers can reach its views without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind finds every view
 * by id under the root, requires each one to be present, and hands them all to the private
 * constructor, which stores them in public final fields. The root must be a ConstraintLayout and
 * is exposed through getRoot.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

/**
 * Instances are created only by bind, and bind reaches the constructor only after every lookup
 * returned a view, so no field of a constructed binding is null.
 */
public final class ActivityScanResultBinding implements ViewBinding {
  /**
   * The inflated root, kept private and read through getRoot; its type is fixed by the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set exactly once from the view carrying the matching id under the
   * root, and none can be replaced later because all are final.
   */
  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final ConstraintLayout clMeasure;

  @NonNull
  public final ConstraintLayout clScanContent;

  @NonNull
  public final ConstraintLayout clScanNoContent;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivScanNoContent;

  @NonNull
  public final ImageView ivScanType;

  /**
   * Declared as plain View, so the layout may use any view class for this id without this field's
   * type having to change.
   */
  @NonNull
  public final View lineCar;

  @NonNull
  public final View lineDefault1;

  @NonNull
  public final View lineDefault2;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final Space spaceScanResult;

  @NonNull
  public final TextView tvCarColor;

  @NonNull
  public final TextView tvCarColorText;

  @NonNull
  public final TextView tvCarListedYear;

  @NonNull
  public final TextView tvCarListedYearText;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarSimilarity;

  @NonNull
  public final TextView tvCarSimilarityText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDefaultDetail;

  @NonNull
  public final TextView tvDefaultName;

  @NonNull
  public final TextView tvDefaultSimilarity;

  @NonNull
  public final TextView tvDefaultSimilarityText;

  @NonNull
  public final TextView tvMeasureDistance;

  @NonNull
  public final TextView tvMeasureDistanceText;

  @NonNull
  public final TextView tvMeasureError;

  @NonNull
  public final TextView tvMeasureHeight;

  @NonNull
  public final TextView tvMeasureHeightText;

  @NonNull
  public final TextView tvNoScanDesc;

  @NonNull
  public final TextView tvNoScanTitle;

  @NonNull
  public final TextView tvResetScan;

  @NonNull
  public final TextView tvResultConfirm;

  @NonNull
  public final TextView tvScanType;

  @NonNull
  public final TextView tvText;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list exactly; swapping two TextViews there would still compile and would attach each field to
   * the other's view.
   */
  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCar, @NonNull ConstraintLayout clCount,
      @NonNull ConstraintLayout clDefault, @NonNull ConstraintLayout clMeasure,
      @NonNull ConstraintLayout clScanContent, @NonNull ConstraintLayout clScanNoContent,
      @NonNull ConstraintLayout clText, @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivDefault, @NonNull ImageView ivImage,
      @NonNull ImageView ivScanNoContent, @NonNull ImageView ivScanType, @NonNull View lineCar,
      @NonNull View lineDefault1, @NonNull View lineDefault2, @NonNull RelativeLayout rlDefault,
      @NonNull Space spaceScanResult, @NonNull TextView tvCarColor,
      @NonNull TextView tvCarColorText, @NonNull TextView tvCarListedYear,
      @NonNull TextView tvCarListedYearText, @NonNull TextView tvCarName,
      @NonNull TextView tvCarSimilarity, @NonNull TextView tvCarSimilarityText,
      @NonNull TextView tvCount, @NonNull TextView tvDefaultDetail,
      @NonNull TextView tvDefaultName, @NonNull TextView tvDefaultSimilarity,
      @NonNull TextView tvDefaultSimilarityText, @NonNull TextView tvMeasureDistance,
      @NonNull TextView tvMeasureDistanceText, @NonNull TextView tvMeasureError,
      @NonNull TextView tvMeasureHeight, @NonNull TextView tvMeasureHeightText,
      @NonNull TextView tvNoScanDesc, @NonNull TextView tvNoScanTitle,
      @NonNull TextView tvResetScan, @NonNull TextView tvResultConfirm,
      @NonNull TextView tvScanType, @NonNull TextView tvText) {
    // Assignments follow the parameter order one to one and do no checks, because bind has already
    // rejected any missing view.
    this.rootView = rootView;
    this.clCar = clCar;
    this.clCount = clCount;
    this.clDefault = clDefault;
    this.clMeasure = clMeasure;
    this.clScanContent = clScanContent;
    this.clScanNoContent = clScanNoContent;
    this.clText = clText;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivDefault = ivDefault;
    this.ivImage = ivImage;
    this.ivScanNoContent = ivScanNoContent;
    this.ivScanType = ivScanType;
    this.lineCar = lineCar;
    this.lineDefault1 = lineDefault1;
    this.lineDefault2 = lineDefault2;
    this.rlDefault = rlDefault;
    this.spaceScanResult = spaceScanResult;
    this.tvCarColor = tvCarColor;
    this.tvCarColorText = tvCarColorText;
    this.tvCarListedYear = tvCarListedYear;
    this.tvCarListedYearText = tvCarListedYearText;
    this.tvCarName = tvCarName;
    this.tvCarSimilarity = tvCarSimilarity;
    this.tvCarSimilarityText = tvCarSimilarityText;
    this.tvCount = tvCount;
    this.tvDefaultDetail = tvDefaultDetail;
    this.tvDefaultName = tvDefaultName;
    this.tvDefaultSimilarity = tvDefaultSimilarity;
    this.tvDefaultSimilarityText = tvDefaultSimilarityText;
    this.tvMeasureDistance = tvMeasureDistance;
    this.tvMeasureDistanceText = tvMeasureDistanceText;
    this.tvMeasureError = tvMeasureError;
    this.tvMeasureHeight = tvMeasureHeight;
    this.tvMeasureHeightText = tvMeasureHeightText;
    this.tvNoScanDesc = tvNoScanDesc;
    this.tvNoScanTitle = tvNoScanTitle;
    this.tvResetScan = tvResetScan;
    this.tvResultConfirm = tvResultConfirm;
    this.tvScanType = tvScanType;
    this.tvText = tvText;
  }

  /**
   * Returns the root that bind received, meeting the ViewBinding contract; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and the layout parameters declared on the XML
   * root are not resolved against any container.
   */
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives addView directly.
   */
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that this call returns the layout's own root rather than parent;
    // parent is still passed so the root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the returned root is the new view, and it becomes the last
      // child of parent.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the check for missing views runs on each binding,
    // however it was created.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and stops at the first absent view, so only one
   * missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Control leaves this labeled block without returning only through a break, and each break
    // happens after id has been set to the lookup that failed.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds exactly the id whose
      // view was not found.
      id = R.id.cl_car;
      // findViewById searches the root itself and its descendants; the result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException before reaching the null check.
      ConstraintLayout clCar = rootView.findViewById(id);
      if (clCar == null) {
        break missingId;
      }

      id = R.id.cl_count;
      ConstraintLayout clCount = rootView.findViewById(id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.cl_default;
      ConstraintLayout clDefault = rootView.findViewById(id);
      if (clDefault == null) {
        break missingId;
      }

      id = R.id.cl_measure;
      ConstraintLayout clMeasure = rootView.findViewById(id);
      if (clMeasure == null) {
        break missingId;
      }

      id = R.id.cl_scan_content;
      ConstraintLayout clScanContent = rootView.findViewById(id);
      if (clScanContent == null) {
        break missingId;
      }

      id = R.id.cl_scan_no_content;
      ConstraintLayout clScanNoContent = rootView.findViewById(id);
      if (clScanNoContent == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = rootView.findViewById(id);
      if (clText == null) {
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

      id = R.id.iv_default;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_scan_no_content;
      ImageView ivScanNoContent = rootView.findViewById(id);
      if (ivScanNoContent == null) {
        break missingId;
      }

      id = R.id.iv_scan_type;
      ImageView ivScanType = rootView.findViewById(id);
      if (ivScanType == null) {
        break missingId;
      }

      id = R.id.line_car;
      View lineCar = rootView.findViewById(id);
      if (lineCar == null) {
        break missingId;
      }

      id = R.id.line_default1;
      View lineDefault1 = rootView.findViewById(id);
      if (lineDefault1 == null) {
        break missingId;
      }

      id = R.id.line_default2;
      View lineDefault2 = rootView.findViewById(id);
      if (lineDefault2 == null) {
        break missingId;
      }

      id = R.id.rl_default;
      RelativeLayout rlDefault = rootView.findViewById(id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.space_scan_result;
      Space spaceScanResult = rootView.findViewById(id);
      if (spaceScanResult == null) {
        break missingId;
      }

      id = R.id.tv_car_color;
      TextView tvCarColor = rootView.findViewById(id);
      if (tvCarColor == null) {
        break missingId;
      }

      id = R.id.tv_car_color_text;
      TextView tvCarColorText = rootView.findViewById(id);
      if (tvCarColorText == null) {
        break missingId;
      }

      id = R.id.tv_car_listed_year;
      TextView tvCarListedYear = rootView.findViewById(id);
      if (tvCarListedYear == null) {
        break missingId;
      }

      id = R.id.tv_car_listed_year_text;
      TextView tvCarListedYearText = rootView.findViewById(id);
      if (tvCarListedYearText == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_similarity;
      TextView tvCarSimilarity = rootView.findViewById(id);
      if (tvCarSimilarity == null) {
        break missingId;
      }

      id = R.id.tv_car_similarity_text;
      TextView tvCarSimilarityText = rootView.findViewById(id);
      if (tvCarSimilarityText == null) {
        break missingId;
      }

      // For example, if the layout lacks tv_count, the 25 earlier lookups succeed, id becomes
      // R.id.tv_count, this lookup yields null, the block is left, the exception names tv_count,
      // and the remaining 15 ids are never searched.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_default_detail;
      TextView tvDefaultDetail = rootView.findViewById(id);
      if (tvDefaultDetail == null) {
        break missingId;
      }

      id = R.id.tv_default_name;
      TextView tvDefaultName = rootView.findViewById(id);
      if (tvDefaultName == null) {
        break missingId;
      }

      id = R.id.tv_default_similarity;
      TextView tvDefaultSimilarity = rootView.findViewById(id);
      if (tvDefaultSimilarity == null) {
        break missingId;
      }

      id = R.id.tv_default_similarity_text;
      TextView tvDefaultSimilarityText = rootView.findViewById(id);
      if (tvDefaultSimilarityText == null) {
        break missingId;
      }

      id = R.id.tv_measure_distance;
      TextView tvMeasureDistance = rootView.findViewById(id);
      if (tvMeasureDistance == null) {
        break missingId;
      }

      id = R.id.tv_measure_distance_text;
      TextView tvMeasureDistanceText = rootView.findViewById(id);
      if (tvMeasureDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_measure_error;
      TextView tvMeasureError = rootView.findViewById(id);
      if (tvMeasureError == null) {
        break missingId;
      }

      id = R.id.tv_measure_height;
      TextView tvMeasureHeight = rootView.findViewById(id);
      if (tvMeasureHeight == null) {
        break missingId;
      }

      id = R.id.tv_measure_height_text;
      TextView tvMeasureHeightText = rootView.findViewById(id);
      if (tvMeasureHeightText == null) {
        break missingId;
      }

      id = R.id.tv_no_scan_desc;
      TextView tvNoScanDesc = rootView.findViewById(id);
      if (tvNoScanDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_scan_title;
      TextView tvNoScanTitle = rootView.findViewById(id);
      if (tvNoScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_scan;
      TextView tvResetScan = rootView.findViewById(id);
      if (tvResetScan == null) {
        break missingId;
      }

      id = R.id.tv_result_confirm;
      TextView tvResultConfirm = rootView.findViewById(id);
      if (tvResultConfirm == null) {
        break missingId;
      }

      id = R.id.tv_scan_type;
      TextView tvScanType = rootView.findViewById(id);
      if (tvScanType == null) {
        break missingId;
      }

      // Last required id; control reaches the constructor call below only when all 41 views have
      // been found.
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a missing id is reported
      // before a root of the wrong class, which fails here with ClassCastException.
      return new ActivityScanResultBinding((ConstraintLayout) rootView, clCar, clCount, clDefault,
          clMeasure, clScanContent, clScanNoContent, clText, flContainer, ivBack, ivDefault,
          ivImage, ivScanNoContent, ivScanType, lineCar, lineDefault1, lineDefault2, rlDefault,
          spaceScanResult, tvCarColor, tvCarColorText, tvCarListedYear, tvCarListedYearText,
          tvCarName, tvCarSimilarity, tvCarSimilarityText, tvCount, tvDefaultDetail, tvDefaultName,
          tvDefaultSimilarity, tvDefaultSimilarityText, tvMeasureDistance, tvMeasureDistanceText,
          tvMeasureError, tvMeasureHeight, tvMeasureHeightText, tvNoScanDesc, tvNoScanTitle,
          tvResetScan, tvResultConfirm, tvScanType, tvText);
    }
    // Reached only through a break; getResourceName turns the integer id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the view's name instead of leaving a null field to fail later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
