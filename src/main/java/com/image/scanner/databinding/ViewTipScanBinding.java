/*
 * Implements ViewBinding with a root only: getRoot returns the private LinearLayout held in
 * rootView, and no child views are bound.
 */
package com.image.scanner.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTipScanBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
