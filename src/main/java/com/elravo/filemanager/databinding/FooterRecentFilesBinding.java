/*
 * Satisfies ViewBinding with one private TextView field, rootView, which getRoot returns as the
 * binding's root view.
 */
package com.elravo.filemanager.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FooterRecentFilesBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
