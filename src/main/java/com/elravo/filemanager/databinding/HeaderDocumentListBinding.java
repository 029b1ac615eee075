/*
 * Binds the child views of a document-list header into typed final fields: a top ConstraintLayout
 * and six TextViews. Only bind is offered, so the caller must supply an already inflated root.
 * bind casts that root, looks up seven child ids in order, and builds the object only if every one
 * is found. A missing id ends the lookups and throws with that id's resource name.
 */
package com.elravo.filemanager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elravo.filemanager.R;
import com.obraren.step_obraren.StringDecoder;

public final class HeaderDocumentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView tvDocumentDoc;

  @NonNull
  public final TextView tvDocumentPdf;

  @NonNull
  public final TextView tvDocumentPpt;

  @NonNull
  public final TextView tvDocumentTxt;

  @NonNull
  public final TextView tvDocumentXls;

  @NonNull
  public final TextView tvDocumentZip;

  private HeaderDocumentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout clTop,
      @NonNull TextView tvDocumentDoc, @NonNull TextView tvDocumentPdf,
      @NonNull TextView tvDocumentPpt, @NonNull TextView tvDocumentTxt,
      @NonNull TextView tvDocumentXls, @NonNull TextView tvDocumentZip) {
    this.rootView = rootView;
    this.layout = layout;
    this.clTop = clTop;
    this.tvDocumentDoc = tvDocumentDoc;
    this.tvDocumentPdf = tvDocumentPdf;
    this.tvDocumentPpt = tvDocumentPpt;
    this.tvDocumentTxt = tvDocumentTxt;
    this.tvDocumentXls = tvDocumentXls;
    this.tvDocumentZip = tvDocumentZip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDocumentListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tv_document_doc;
      TextView tvDocumentDoc = rootView.findViewById(id);
      if (tvDocumentDoc == null) {
        break missingId;
      }

      id = R.id.tv_document_pdf;
      TextView tvDocumentPdf = rootView.findViewById(id);
      if (tvDocumentPdf == null) {
        break missingId;
      }

      id = R.id.tv_document_ppt;
      TextView tvDocumentPpt = rootView.findViewById(id);
      if (tvDocumentPpt == null) {
        break missingId;
      }

      id = R.id.tv_document_txt;
      TextView tvDocumentTxt = rootView.findViewById(id);
      if (tvDocumentTxt == null) {
        break missingId;
      }

      id = R.id.tv_document_xls;
      TextView tvDocumentXls = rootView.findViewById(id);
      if (tvDocumentXls == null) {
        break missingId;
      }

      id = R.id.tv_document_zip;
      TextView tvDocumentZip = rootView.findViewById(id);
      if (tvDocumentZip == null) {
        break missingId;
      }

      return new HeaderDocumentListBinding((ConstraintLayout) rootView, layout, clTop,
          tvDocumentDoc, tvDocumentPdf, tvDocumentPpt, tvDocumentTxt, tvDocumentXls,
          tvDocumentZip);
    }
    // Reached only through a break. For example, if cl_top and tv_document_doc exist but
    // tv_document_pdf does not, the message ends with the tv_document_pdf resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
