/*
 * Gives typed access to the battery-optimization layout: a scanning section and a result section,
 * plus back, background, ad container, animation and text views. inflate builds the layout and
 * delegates to bind, which resolves thirteen child views by id in a fixed order and builds the
 * instance only when all of them are present. Otherwise bind throws a NullPointerException whose
 * message ends with the resource name of the first missing view.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.battery.ListAnimationView;
import com.obraren.step_obraren.SdkConfig;

public final class ActivityBatteryOptimizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout adLayout;

  /**
   * findViewById's generic return lets this assignment compile without an explicit cast, so if the
   * view under battery_layout_animation is of another class, bind fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final ListAnimationView animationView;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * A child section found by its own id, distinct from the root; it and savePowerResultLayout are
   * separate ConstraintLayouts within the same tree.
   */
  @NonNull
  public final ConstraintLayout powerSavingScanLayout;

  /**
   * A second Lottie view with its own id, kept apart from lottieView so each can be driven on its
   * own.
   */
  @NonNull
  public final LottieAnimationView resultLottieView;

  @NonNull
  public final ConstraintLayout savePowerResultLayout;

  @NonNull
  public final TextView availableTime;

  @NonNull
  public final TextView availableTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private ActivityBatteryOptimizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView background, @NonNull FrameLayout adLayout,
      @NonNull ListAnimationView animationView, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout powerSavingScanLayout,
      @NonNull LottieAnimationView resultLottieView,
      @NonNull ConstraintLayout savePowerResultLayout, @NonNull TextView availableTime,
      @NonNull TextView availableTitle, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.adLayout = adLayout;
    this.animationView = animationView;
    this.lottieView = lottieView;
    this.powerSavingScanLayout = powerSavingScanLayout;
    this.resultLottieView = resultLottieView;
    this.savePowerResultLayout = savePowerResultLayout;
    this.availableTime = availableTime;
    this.availableTitle = availableTitle;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; addView attaches it only on
    // request, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_battery_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryOptimizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each id assignment comes before its lookup, so on a break id names the failing view; if
    // battery_tv_available_time is absent, the eight views before it were found and the error
    // reports battery_tv_available_time.
    missingId: {
      id = R.id.battery_iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.battery_iv_background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.battery_layout_ad;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.battery_layout_animation;
      ListAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.battery_layout_lottie;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.battery_layout_power_saving_scan;
      ConstraintLayout powerSavingScanLayout = rootView.findViewById(id);
      if (powerSavingScanLayout == null) {
        break missingId;
      }

      id = R.id.battery_layout_result_lottie;
      LottieAnimationView resultLottieView = rootView.findViewById(id);
      if (resultLottieView == null) {
        break missingId;
      }

      id = R.id.battery_save_power_result;
      ConstraintLayout savePowerResultLayout = rootView.findViewById(id);
      if (savePowerResultLayout == null) {
        break missingId;
      }

      id = R.id.battery_tv_available_time;
      TextView availableTime = rootView.findViewById(id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.battery_tv_available_title;
      TextView availableTitle = rootView.findViewById(id);
      if (availableTitle == null) {
        break missingId;
      }

      id = R.id.battery_tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.battery_tv_title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.battery_tv_title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed, so a missing child is
      // always reported ahead of any root-type mismatch.
      return new ActivityBatteryOptimizationBinding((ConstraintLayout) rootView, back, background,
          adLayout, animationView, lottieView, powerSavingScanLayout, resultLottieView,
          savePowerResultLayout, availableTime, availableTitle, title, title1, title2);
    }
    // Builds the message from the SdkConfig.prefix result followed by the package:type/name
    // resource name of the failing id, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SdkConfig.prefix("").concat(missingId));
  }
}
