/*
 * Binds the views of the dialog_file_detail layout into one object. inflate builds the layout and
 * hands its root to bind. bind looks up each child by id, stops at the first one not found, and
 * otherwise passes all of them to the private constructor. The result exposes eight TextViews and
 * an inner ConstraintLayout as final fields, and the root through getRoot.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.obraren.step_obraren.StringDecoder;

public final class DialogFileDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTvName;

  @NonNull
  public final TextView dialogTvOk;

  @NonNull
  public final TextView dialogTvPath;

  @NonNull
  public final TextView dialogTvSize;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogFileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogTvName,
      @NonNull TextView dialogTvOk, @NonNull TextView dialogTvPath,
      @NonNull TextView dialogTvSize, @NonNull TextView textView0, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.dialogTvName = dialogTvName;
    this.dialogTvOk = dialogTvOk;
    this.dialogTvPath = dialogTvPath;
    this.dialogTvSize = dialogTvSize;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because LayoutInflater would otherwise return
    // parent instead of the layout's own root, which bind needs to receive and cast.
    View root = inflater.inflate(R.layout.dialog_file_detail, parent, false);
    if (attachToParent) {
      // Adding the view here gives the same tree as attaching during inflation; parent has to be
      // non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when a required view is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. No
    // lookup after the first miss is attempted.
    missingId: {
      id = R.id.dialog_tv_name;
      TextView dialogTvName = rootView.findViewById(id);
      if (dialogTvName == null) {
        break missingId;
      }

      id = R.id.dialog_tv_ok;
      TextView dialogTvOk = rootView.findViewById(id);
      if (dialogTvOk == null) {
        break missingId;
      }

      id = R.id.dialog_tv_path;
      TextView dialogTvPath = rootView.findViewById(id);
      if (dialogTvPath == null) {
        break missingId;
      }

      id = R.id.dialog_tv_size;
      TextView dialogTvSize = rootView.findViewById(id);
      if (dialogTvSize == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = rootView.findViewById(id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogFileDetailBinding((ConstraintLayout) rootView, dialogTvName, dialogTvOk,
          dialogTvPath, dialogTvSize, textView0, textView1, textView2, textView3, viewBg);
    }
    // Example: if dialog_tv_path is absent, the first two lookups succeed and id holds
    // R.id.dialog_tv_path. The thrown message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                                   .concat(missingId));
  }
}
