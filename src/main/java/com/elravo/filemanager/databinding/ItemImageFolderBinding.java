/*
 * Binds item_image_folder into typed fields: a FrameLayout root holding a ConstraintLayout, a
 * RoundImageView and two TextViews. The three-argument inflate inflates the layout without
 * attaching, adds it to parent only when asked, then calls bind. bind looks up four child ids in
 * order and returns a binding only when all exist. Otherwise it throws with the resource name of
 * the first missing id.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.xm.ark.adcore.ad.view.RoundImageView;
import com.obraren.step_obraren.StringDecoder;

public final class ItemImageFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ConstraintLayout itemHolder;

  @NonNull
  public final RoundImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView tvImageCount;

  private ItemImageFolderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull ConstraintLayout itemHolder, @NonNull RoundImageView itemIcon,
      @NonNull TextView itemName, @NonNull TextView tvImageCount) {
    this.rootView = rootView;
    this.layout = layout;
    this.itemHolder = itemHolder;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.tvImageCount = tvImageCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_image_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.item_holder;
      ConstraintLayout itemHolder = rootView.findViewById(id);
      if (itemHolder == null) {
        break missingId;
      }

      id = R.id.item_icon;
      RoundImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      return new ItemImageFolderBinding((FrameLayout) rootView, layout, itemHolder, itemIcon,
          itemName, tvImageCount);
    }
    // Reached only through a break, with id still holding the child that findViewById could not
    // find in the root or its descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
