/*
 * View binding for a title bar. bind finds the back icon and the title text inside a given root
 * view and wraps them, together with that root cast to RelativeLayout.
 */
package com.obraren.tool.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.tool.R;

public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private LayoutTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Binds a title bar (a RelativeLayout holding iv_back and tv_title). */
  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    ImageView ivBack = rootView.findViewById(R.id.iv_back);
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    // If either child is missing, a NullPointerException names the missing id's resource. When
    // both are missing, iv_back is named because it is checked first.
    if (ivBack == null || tvTitle == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(
          ivBack == null ? R.id.iv_back : R.id.tv_title));
    }
    // A root that is not a RelativeLayout makes this cast throw ClassCastException.
    return new LayoutTitlebarBinding((RelativeLayout) rootView, ivBack, tvTitle);
  }
}
