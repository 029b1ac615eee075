/*
 * Meets the ViewBinding contract with nothing but a root: getRoot returns the private
 * ConstraintLayout stored in rootView, and no child view fields exist.
 */
package com.image.scanner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogMeasureDistanceHelpBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
