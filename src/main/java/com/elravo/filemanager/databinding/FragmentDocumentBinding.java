/*
 * Binds the fragment_document layout. inflate creates the layout and passes its root to bind,
 * which looks up each required child by id in a fixed order. bind then either builds the binding
 * or throws, naming the first missing id. Six included sub-layouts are wrapped by
 * ItemFileSizeBinding.bind, so callers reach their contents through nested bindings rather than
 * plain views. Field names do not always match ids: lyVideo is filled from ly_vidoe and tvLabel2
 * from textView2.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.elravo.filemanager.view.SpaceView;
import com.obraren.step_obraren.StringDecoder;

public final class FragmentDocumentBinding implements ViewBinding {
  /**
   * Cast from the view bind receives, so the layout's outer element has to be a ConstraintLayout
   * or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clSmartPicture;

  @NonNull
  public final ImageView imgMe;

  @NonNull
  public final ImageView ivFiles;

  @NonNull
  public final LinearLayout lineOne;

  @NonNull
  public final LinearLayout lineTwo;

  /**
   * Holds a CardView, the type that bind assigns from the ll_progress lookup.
   */
  @NonNull
  public final CardView llProgress;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * The six ly fields hold nested bindings, not views. bind passes each found view to
   * ItemFileSizeBinding.bind and stores the result here.
   */
  @NonNull
  public final ItemFileSizeBinding lyApk;

  @NonNull
  public final ItemFileSizeBinding lyDocument;

  @NonNull
  public final ItemFileSizeBinding lyDownload;

  @NonNull
  public final ItemFileSizeBinding lyPicture;

  /**
   * Filled from the ly_vidoe id in bind, whose spelling differs from this field's name.
   */
  @NonNull
  public final ItemFileSizeBinding lyVideo;

  @NonNull
  public final ItemFileSizeBinding lyVoice;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final SpaceView spaceView;

  /**
   * Filled from the textView2 id, so the field name and the id differ.
   */
  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvSamePicture;

  @NonNull
  public final TextView tvScreenShotPicture;

  @NonNull
  public final TextView tvSimilarPicture;

  @NonNull
  public final TextView tvSmartPictureTitle;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTotalStorage;

  @NonNull
  public final View viewBg;

  /**
   * Called from bind. It receives nested bindings for the six ly parameters in apk, document,
   * download, picture, video, voice order.
   */
  private FragmentDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clSmartPicture,
      @NonNull ImageView imgMe, @NonNull ImageView ivFiles, @NonNull LinearLayout lineOne,
      @NonNull LinearLayout lineTwo, @NonNull CardView llProgress, @NonNull LinearLayout llSetting,
      @NonNull ItemFileSizeBinding lyApk, @NonNull ItemFileSizeBinding lyDocument,
      @NonNull ItemFileSizeBinding lyDownload, @NonNull ItemFileSizeBinding lyPicture,
      @NonNull ItemFileSizeBinding lyVideo, @NonNull ItemFileSizeBinding lyVoice,
      @NonNull RecyclerView rvFile, @NonNull SpaceView spaceView, @NonNull TextView tvLabel2,
      @NonNull TextView tvMe, @NonNull TextView tvSamePicture, @NonNull TextView tvScreenShotPicture,
      @NonNull TextView tvSimilarPicture, @NonNull TextView tvSmartPictureTitle,
      @NonNull TextView tvStorage, @NonNull TextView tvTotalStorage, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clSmartPicture = clSmartPicture;
    this.imgMe = imgMe;
    this.ivFiles = ivFiles;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.llProgress = llProgress;
    this.llSetting = llSetting;
    this.lyApk = lyApk;
    this.lyDocument = lyDocument;
    this.lyDownload = lyDownload;
    this.lyPicture = lyPicture;
    this.lyVideo = lyVideo;
    this.lyVoice = lyVoice;
    this.rvFile = rvFile;
    this.spaceView = spaceView;
    this.tvLabel2 = tvLabel2;
    this.tvMe = tvMe;
    this.tvSamePicture = tvSamePicture;
    this.tvScreenShotPicture = tvScreenShotPicture;
    this.tvSimilarPicture = tvSimilarPicture;
    this.tvSmartPictureTitle = tvSmartPictureTitle;
    this.tvStorage = tvStorage;
    this.tvTotalStorage = tvTotalStorage;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that the returned view is the layout root bind expects, not
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when a required view is missing.
    int id;
    // Lookups run in the order below. If several views are missing, only the first one reached is
    // reported, because id is overwritten before every lookup and the block ends at the first
    // break.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_smart_picture;
      ConstraintLayout clSmartPicture = rootView.findViewById(id);
      if (clSmartPicture == null) {
        break missingId;
      }

      id = R.id.img_me;
      ImageView imgMe = rootView.findViewById(id);
      if (imgMe == null) {
        break missingId;
      }

      id = R.id.iv_files;
      ImageView ivFiles = rootView.findViewById(id);
      if (ivFiles == null) {
        break missingId;
      }

      id = R.id.line_one;
      LinearLayout lineOne = rootView.findViewById(id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      LinearLayout lineTwo = rootView.findViewById(id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      CardView llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      // For included layouts the view is first found as a plain View. The null check comes before
      // ItemFileSizeBinding.bind, so that call is never handed null.
      id = R.id.ly_apk;
      View lyApk = rootView.findViewById(id);
      if (lyApk == null) {
        break missingId;
      }
      // The nested binding is created at once, so any exception from ItemFileSizeBinding.bind
      // propagates from here before the later outer lookups run.
      ItemFileSizeBinding binding_lyApk = ItemFileSizeBinding.bind(lyApk);

      id = R.id.ly_document;
      View lyDocument = rootView.findViewById(id);
      if (lyDocument == null) {
        break missingId;
      }
      ItemFileSizeBinding binding_lyDocument = ItemFileSizeBinding.bind(lyDocument);

      id = R.id.ly_download;
      View lyDownload = rootView.findViewById(id);
      if (lyDownload == null) {
        break missingId;
      }
      ItemFileSizeBinding binding_lyDownload = ItemFileSizeBinding.bind(lyDownload);

      id = R.id.ly_picture;
      View lyPicture = rootView.findViewById(id);
      if (lyPicture == null) {
        break missingId;
      }
      ItemFileSizeBinding binding_lyPicture = ItemFileSizeBinding.bind(lyPicture);

      // The id is ly_vidoe; its binding is later passed into the lyVideo constructor slot.
      id = R.id.ly_vidoe;
      View lyVidoe = rootView.findViewById(id);
      if (lyVidoe == null) {
        break missingId;
      }
      ItemFileSizeBinding binding_lyVidoe = ItemFileSizeBinding.bind(lyVidoe);

      id = R.id.ly_voice;
      View lyVoice = rootView.findViewById(id);
      if (lyVoice == null) {
        break missingId;
      }
      ItemFileSizeBinding binding_lyVoice = ItemFileSizeBinding.bind(lyVoice);

      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.space_view;
      SpaceView spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      // The id textView2 is bound to the field tvLabel2, not to a field of the same name.
      id = R.id.textView2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = rootView.findViewById(id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_same_picture;
      TextView tvSamePicture = rootView.findViewById(id);
      if (tvSamePicture == null) {
        break missingId;
      }

      id = R.id.tv_screen_shot_picture;
      TextView tvScreenShotPicture = rootView.findViewById(id);
      if (tvScreenShotPicture == null) {
        break missingId;
      }

      id = R.id.tv_similar_picture;
      TextView tvSimilarPicture = rootView.findViewById(id);
      if (tvSimilarPicture == null) {
        break missingId;
      }

      id = R.id.tv_smart_picture_title;
      TextView tvSmartPictureTitle = rootView.findViewById(id);
      if (tvSmartPictureTitle == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_total_storage;
      TextView tvTotalStorage = rootView.findViewById(id);
      if (tvTotalStorage == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Arguments have to follow the constructor's parameter order exactly, and binding_lyVidoe
      // fills the lyVideo parameter.
      return new FragmentDocumentBinding((ConstraintLayout) rootView, clHead, clSmartPicture, imgMe,
          ivFiles, lineOne, lineTwo, llProgress, llSetting, binding_lyApk, binding_lyDocument,
          binding_lyDownload, binding_lyPicture, binding_lyVidoe, binding_lyVoice, rvFile, spaceView,
          tvLabel2, tvMe, tvSamePicture, tvScreenShotPicture, tvSimilarPicture, tvSmartPictureTitle,
          tvStorage, tvTotalStorage, viewBg);
    }
    // Example: if every view through ly_picture is found but ly_vidoe is not, id equals
    // R.id.ly_vidoe here and the message ends with its resource name. rv_file and later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                                   .concat(missingId));
  }
}
