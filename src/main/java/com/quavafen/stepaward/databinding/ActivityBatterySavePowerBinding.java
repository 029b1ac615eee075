/*
 * Binds the battery save-power layout, exposing its back button, ad container, Lottie animation
 * and three text views as typed fields. The inflate overloads build the layout and hand its root
 * to bind, which resolves the six views by id and stops at the first absent one. It throws an
 * exception naming that view, or else returns an instance that wraps the root cast to
 * ConstraintLayout.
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
import com.obraren.step_obraren.SdkConfig;

public final class ActivityBatterySavePowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private ActivityBatterySavePowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout adLayout,
      @NonNull LottieAnimationView lottieView, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.back = back;
    this.adLayout = adLayout;
    this.lottieView = lottieView;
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
  public static ActivityBatterySavePowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatterySavePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root rather than the parent because attachToRoot is false; a
    // true attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_battery_save_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatterySavePowerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Several ids, such as battery_iv_back and battery_tv_title, are the same ones
    // ActivityBatteryOptimizationBinding looks up; findViewById searches only this root's tree, so
    // each binding finds its own copies.
    missingId: {
      id = R.id.battery_iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.battery_layout_ad;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.battery_layout_lottie;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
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

      // The cast follows all six lookups, so a missing view is reported before a root of the wrong
      // type could raise ClassCastException.
      return new ActivityBatterySavePowerBinding((ConstraintLayout) rootView, back, adLayout,
          lottieView, title, title1, title2);
    }
    // id still holds the value from the failed lookup; for example, a missing battery_tv_title2
    // yields its full resource name after the SdkConfig.prefix result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SdkConfig.prefix("").concat(missingId));
  }
}
