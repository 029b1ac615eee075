/*
 * Binds an empty-state layout to typed view references: bind looks up an image view and a text
 * view under the given root and wraps them, together with the root cast to ConstraintLayout, in an
 * immutable holder. Lookup stops at the first missing child and throws a NullPointerException
 * whose message ends with that child's resource name.
 */
package com.elravo.filemanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.obraren.step_obraren.StringDecoder;

public final class LayoutEmptyFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyFilesIcon;

  @NonNull
  public final TextView emptyFilesText;

  private LayoutEmptyFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyFilesIcon, @NonNull TextView emptyFilesText) {
    this.rootView = rootView;
    this.emptyFilesIcon = emptyFilesIcon;
    this.emptyFilesText = emptyFilesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFilesBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the child that was not
    // found, so the code after the block needs no extra flag to know which view was missing.
    missingId: {
      id = R.id.iv_empty_files;
      ImageView emptyFilesIcon = rootView.findViewById(id);
      if (emptyFilesIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_files;
      TextView emptyFilesText = rootView.findViewById(id);
      if (emptyFilesText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other view type
      // fails here with ClassCastException.
      return new LayoutEmptyFilesBinding((ConstraintLayout) rootView, emptyFilesIcon,
          emptyFilesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
