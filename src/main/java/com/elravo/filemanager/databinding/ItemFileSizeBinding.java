/*
 * Binds a FrameLayout root and three children (a CircleView, a LinearLayout and a TextView) into
 * typed fields. Only bind is offered, taking an already inflated root. It checks circle, ll_root
 * and tv_file_number_desc in that order and throws naming the first one missing.
 */
package com.elravo.filemanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.elravo.filemanager.view.CircleView;
import com.obraren.step_obraren.StringDecoder;

public final class ItemFileSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleView circle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFileNumberDesc;

  private ItemFileSizeBinding(@NonNull FrameLayout rootView, @NonNull CircleView circle,
      @NonNull LinearLayout llRoot, @NonNull TextView tvFileNumberDesc) {
    this.rootView = rootView;
    this.circle = circle;
    this.llRoot = llRoot;
    this.tvFileNumberDesc = tvFileNumberDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSizeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception after the block names the missing child. If
    // both circle and ll_root are absent, only circle is reported.
    missingId: {
      id = R.id.circle;
      CircleView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_file_number_desc;
      TextView tvFileNumberDesc = rootView.findViewById(id);
      if (tvFileNumberDesc == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException here.
      return new ItemFileSizeBinding((FrameLayout) rootView, circle, llRoot, tvFileNumberDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
