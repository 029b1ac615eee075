/*
 * Binds the fragment_document_home_layout. Either inflate overload creates the layout and passes
 * its root to bind. bind looks up six children by id in order and builds the binding, or throws a
 * NullPointerException naming the first missing id. Two fields are typed as
 * FileRecoveryAnalysisView and WrapRecyclerview, and each lookup assigns to exactly those types.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.quavafen.stepaward.base.view.FileRecoveryAnalysisView;
import com.quavafen.stepaward.base.view.WrapRecyclerview;
import com.obraren.step_obraren.StringDecoder;

public final class FragmentDocumentHomeLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FileRecoveryAnalysisView fileRecoveryAnalysisView;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final WrapRecyclerview recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final View viewTopBg;

  private FragmentDocumentHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FileRecoveryAnalysisView fileRecoveryAnalysisView, @NonNull ImageView ivMine,
      @NonNull WrapRecyclerview recyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView tvMine, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.fileRecoveryAnalysisView = fileRecoveryAnalysisView;
    this.ivMine = ivMine;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvMine = tvMine;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentDocumentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and passed to bind.
    // Attaching is done below only when requested, and then parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_document_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when a required view is missing.
    int id;
    // id tracks the current lookup so the exception can name it. Example: if iv_mine is missing,
    // file_recovery_analysis_view was found, the block breaks with id equal to R.id.iv_mine, and
    // recycler_view onward are never looked up.
    missingId: {
      id = R.id.file_recovery_analysis_view;
      FileRecoveryAnalysisView fileRecoveryAnalysisView = rootView.findViewById(id);
      if (fileRecoveryAnalysisView == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerview recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentDocumentHomeLayoutBinding((ConstraintLayout) rootView,
          fileRecoveryAnalysisView, ivMine, recyclerView, scrollView, tvMine, viewTopBg);
    }
    // The missing id's full resource name is appended to the result of StringDecoder.decode to
    // form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                                   .concat(missingId));
  }
}
