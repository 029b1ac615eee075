package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.step_obraren.SdkConfig;
import com.obraren.tool.base.databinding.LayoutTitlebarBinding;
import com.quavafen.stepaward.R;

/** View binding of layout/activity_setting.xml. */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LayoutTitlebarBinding titleBar;

  @NonNull
  public final LinearLayout debugLayout;

  @NonNull
  public final TextView tvLoginState;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull View statusBar,
      @NonNull LayoutTitlebarBinding titleBar, @NonNull LinearLayout debugLayout,
      @NonNull TextView tvLoginState) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.debugLayout = debugLayout;
    this.tvLoginState = tvLoginState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitlebarBinding binding_titleBar = LayoutTitlebarBinding.bind(titleBar);

      id = R.id.debug_layout;
      LinearLayout debugLayout = rootView.findViewById(id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_state;
      TextView tvLoginState = rootView.findViewById(id);
      if (tvLoginState == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, statusBar, binding_titleBar,
          debugLayout, tvLoginState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SdkConfig.prefix("").concat(missingId));
  }
}
