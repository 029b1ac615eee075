/*
 * Implements ViewBinding whose root type is a RecyclerView; getRoot returns the private rootView
 * field unchanged.
 */
package com.elravo.filemanager.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemSmartPictureBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
