/*
 * Binds the ad-loading layout: inflate creates the layout and passes its root to bind, which
 * checks by id that four required child views exist and returns an instance holding them with the
 * root. If a lookup fails, bind throws a NullPointerException naming that view's resource.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.obraren.step_obraren.SdkConfig;

public final class ActivityAdLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view, so the layout's root is
   * also exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView cashIcon;

  private ActivityAdLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView tipsIcon, @NonNull TextView title,
      @NonNull ProgressBar progressBar, @NonNull ImageView cashIcon) {
    this.rootView = rootView;
    this.container = container;
    this.tipsIcon = tipsIcon;
    this.title = title;
    this.progressBar = progressBar;
    this.cashIcon = cashIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, then attaches it
    // by hand when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-id report.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ad_loading_tv_tips;
      ImageView tipsIcon = rootView.findViewById(id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.ad_loading_tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ad_process;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ad_process_iv_cash;
      ImageView cashIcon = rootView.findViewById(id);
      if (cashIcon == null) {
        break missingId;
      }

      return new ActivityAdLoadingBinding((ConstraintLayout) rootView, container, tipsIcon, title,
          progressBar, cashIcon);
    }
    // Turns the last assigned id into its resource name, for example the name for ad_process when
    // the progress bar is absent, and throws with that name after the SdkConfig.prefix result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SdkConfig.prefix("").concat(missingId));
  }
}
