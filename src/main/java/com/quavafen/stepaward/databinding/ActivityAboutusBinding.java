/*
 * Holds typed references to the views of the about-us layout, so callers reach them as fields
 * instead of looking them up. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each required view by id, wraps the titlebar in its own binding and returns
 * a filled instance. If a view is absent, bind throws an exception that names that view's
 * resource.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.obraren.step_obraren.SdkConfig;
import com.obraren.stepaward.business.databinding.LayoutTitlebarBinding;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView focusWechat;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Nested binding built by LayoutTitlebarBinding.bind from the titlebar view, so the views inside
   * the title bar are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Private so instances come from bind, which passes each reference only after confirming it is
   * non-null.
   */
  private ActivityAboutusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceId,
      @NonNull TextView focusWechat, @NonNull ImageView logo, @NonNull TextView title,
      @NonNull LayoutTitlebarBinding titlebar, @NonNull TextView version,
      @NonNull TextView infoTitle, @NonNull View statusBar, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.focusWechat = focusWechat;
    this.logo = logo;
    this.title = title;
    this.titlebar = titlebar;
    this.version = version;
    this.infoTitle = infoTitle;
    this.statusBar = statusBar;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout parameters come from it, but passes
    // attachToRoot false so the call returns the layout's own root rather than the parent;
    // attaching is then done by addView, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed;
    // lookups run in a fixed order, so if logo and version are both absent the error names
    // activity_aboutus_logo.
    missingId: {
      id = R.id.activity_aboutus_device_id;
      TextView deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_focus_wechat;
      TextView focusWechat = rootView.findViewById(id);
      if (focusWechat == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }
      // Runs only after the titlebar view was found, so the nested bind never receives null.
      LayoutTitlebarBinding binding_titlebar = LayoutTitlebarBinding.bind(titlebar);

      id = R.id.activity_aboutus_version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.activity_info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.bar_status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every lookup has succeeded, so a missing view is
      // reported before a wrong root type could raise ClassCastException.
      return new ActivityAboutusBinding((ConstraintLayout) rootView, deviceId, focusWechat, logo,
          title, binding_titlebar, version, infoTitle, statusBar, bottomLayout);
    }
    // getResourceName gives the full package:type/name form of the failing id, which is appended
    // to the SdkConfig.prefix result to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SdkConfig.prefix("").concat(missingId));
  }
}
