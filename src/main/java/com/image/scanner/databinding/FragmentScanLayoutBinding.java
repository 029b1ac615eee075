/*
 * Binds the fragment_scan_layout layout, whose root is a NestedScrollView, to five typed child
 * fields. Both inflate methods inflate without attaching, add the root to parent only when asked,
 * and then call bind. bind finds each id under the root in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so a constructed binding holds only
 * non-null views.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;
import com.quavafen.stepaward.base.view.WrapRecyclerview;

public final class FragmentScanLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScanTop;

  /**
   * Typed as WrapRecyclerview, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WrapRecyclerview rvScanItems;

  @NonNull
  public final Space spaceScanTop;

  private FragmentScanLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivScanTop,
      @NonNull WrapRecyclerview rvScanItems, @NonNull Space spaceScanTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivScanTop = ivScanTop;
    this.rvScanItems = rvScanItems;
    this.spaceScanTop = spaceScanTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the call returns the inflated root rather than parent; parent
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_scan_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if iv_scan_top is absent, fl_container and iv_back are found, id is left at
    // R.id.iv_scan_top, and the two later ids are never looked up.
    missingId: {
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

      id = R.id.iv_scan_top;
      ImageView ivScanTop = rootView.findViewById(id);
      if (ivScanTop == null) {
        break missingId;
      }

      id = R.id.rv_scan_items;
      WrapRecyclerview rvScanItems = rootView.findViewById(id);
      if (rvScanItems == null) {
        break missingId;
      }

      id = R.id.space_scan_top;
      Space spaceScanTop = rootView.findViewById(id);
      if (spaceScanTop == null) {
        break missingId;
      }

      // The cast runs after all five lookups succeed, so a root of any class other than
      // NestedScrollView fails here with ClassCastException.
      return new FragmentScanLayoutBinding((NestedScrollView) rootView, flContainer, ivBack,
          ivScanTop, rvScanItems, spaceScanTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
