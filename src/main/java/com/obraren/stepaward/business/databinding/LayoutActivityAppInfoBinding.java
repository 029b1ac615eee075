package com.obraren.stepaward.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.step_obraren.SdkConfig;
import com.obraren.stepaward.business.R;
import com.obraren.tool.ui.CommonTitleBar;

/** View binding of layout/layout_activity_app_info.xml (the hidden diagnostics page). */
public final class LayoutActivityAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final LinearLayout panelView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView tipButton;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final Switch switchView;

  private LayoutActivityAppInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar titleBar, @NonNull LinearLayout panelView,
      @NonNull EditText codeInput, @NonNull TextView submitButton, @NonNull TextView tipButton,
      @NonNull LinearLayout infoPanel, @NonNull TextView infoText, @NonNull TextView versionText,
      @NonNull Switch switchView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.panelView = panelView;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.tipButton = tipButton;
    this.infoPanel = infoPanel;
    this.infoText = infoText;
    this.versionText = versionText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.panel_view;
      LinearLayout panelView = rootView.findViewById(id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tip_button;
      TextView tipButton = rootView.findViewById(id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.info_panel;
      LinearLayout infoPanel = rootView.findViewById(id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.switch_view;
      Switch switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      return new LayoutActivityAppInfoBinding((LinearLayout) rootView, titleBar, panelView,
          codeInput, submitButton, tipButton, infoPanel, infoText, versionText, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SdkConfig.prefix("").concat(missingId));
  }
}
