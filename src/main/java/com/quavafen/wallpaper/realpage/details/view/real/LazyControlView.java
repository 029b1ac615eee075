/*
 * Builds the detail page's control panel and reports each user action to ControlStateRecorder. The
 * panel's own layout is inflated into this view, and a separately inflated button row is placed in
 * its button container. A toggle switches between a collapsed view and the expanded group of
 * button container, extra button and secondary view; resetView returns the panel to the expanded
 * group. Favorite state is applied on the UI thread through ThreadUtils, and setFavorite also
 * plays a Lottie animation when marking a favorite.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.WidgetControlViewBinding;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.ControlStateRecorder;

/**
 * 详情页控制按钮（收藏/下载/设置壁纸/收起展开切换）
 */
public class LazyControlView extends ConstraintLayout {
  private TextView favoriteText;
  private TextView downloadText;
  private TextView setWallpaperText;
  private ImageView favoriteIcon;
  private ImageView downloadIcon;
  private ImageView setWallpaperIcon;
  /**
   * Every constructor calls initView, so the binding and the six icon and text fields are set once
   * construction returns.
   */
  private WidgetControlViewBinding binding;

  public LazyControlView(@NonNull Context context) {
    super(context);
    initView();
  }

  public LazyControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public LazyControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }


  private void initView() {
    // Because the parent passed is this view, inflate returns this view, so the binding is made
    // against this view's own children.
    View rootView = inflate(getContext(), R.layout.widget_control_view, this);

    // 按钮布局单独加载后添加到按钮容器中
    View buttonView = inflate(getContext(), R.layout.layout_setting_buttons_real, null);
    binding = WidgetControlViewBinding.bind(rootView);
    // The button row was inflated with no parent, so it is attached only here; the lookups below
    // search that row directly rather than the whole panel.
    binding.buttonContainer.addView(buttonView);
    favoriteIcon = buttonView.findViewById(R.id.iv_favorite);
    downloadIcon = buttonView.findViewById(R.id.iv_download);
    setWallpaperIcon = buttonView.findViewById(R.id.iv_set_wallpaper);
    favoriteText = buttonView.findViewById(R.id.tv_favorite);
    downloadText = buttonView.findViewById(R.id.tv_download);
    setWallpaperText = buttonView.findViewById(R.id.tv_set_wallpaper);

    binding.extraButton.setOnClickListener((v) -> {
      ControlStateRecorder.recordExtraClick();
    });
    downloadIcon.setOnClickListener((v) -> {
      if (getContext() == null) {
        return;
      }

      ControlStateRecorder.recordDownloadClick();
    });
    setWallpaperIcon.setOnClickListener((v) -> {
      if (getContext() == null) {
        return;
      }

      ControlStateRecorder.recordSetWallpaperClick(3);
    });
    // Any visibility other than VISIBLE on collapsedView counts as expanded. Example: if
    // collapsedView is GONE, a click records 1, shows collapsedView and hides the other three
    // views; the next click records 0 and reverses the change.
    binding.toggleView.setOnClickListener((v) -> {
      // 切换收起/展开视图
      if (binding.collapsedView.getVisibility() != VISIBLE) {
        // 收起
        ControlStateRecorder.recordToggle(1);
        binding.collapsedView.setVisibility(VISIBLE);
        binding.buttonContainer.setVisibility(GONE);
        binding.extraButton.setVisibility(GONE);
        binding.secondaryView.setVisibility(GONE);

      } else {
        // 展开
        ControlStateRecorder.recordToggle(0);
        binding.collapsedView.setVisibility(GONE);
        binding.buttonContainer.setVisibility(VISIBLE);
        binding.extraButton.setVisibility(VISIBLE);
        binding.secondaryView.setVisibility(VISIBLE);
      }
    });
  }

  public void setFavorite(boolean isFavorite) {
    // Callers may be on any thread, because all view changes are posted to the UI thread.
    ThreadUtils.runInUIThread(() -> playFavoriteAnimation(isFavorite));
  }

  /**
   * 根据收藏状态，展示对应的按钮
   */
  public void setFavoriteView(boolean isFavorite) {
    ThreadUtils.runInUIThread(() -> applyFavoriteView(isFavorite));
  }


  /**
   * 执行动画，并设置收藏状态
   */
  private void playFavoriteAnimation(boolean isFavorite) {
    // Only marking a favorite plays the animation; removing one just updates the icon through the
    // applyFavoriteView call below.
    if (isFavorite) {
      // 执行收藏动画
      LottieAnimationView lottieView = binding.buttonContainer.findViewById(R.id.lottie_view);
      // A button layout without this id skips the animation, but the favorite state is still
      // applied.
      if (lottieView != null) {
        lottieView.setVisibility(VISIBLE);
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // Hides the animation layer once playback ends, so it only covers the buttons while it
            // runs.
            lottieView.setVisibility(GONE);
          }
        });

        lottieView.playAnimation();
      }
    }

    // 设置视图
    applyFavoriteView(isFavorite);
  }

  /**
   * 展示收藏状态
   */
  private void applyFavoriteView(boolean isFavorite) {
    // The favorite state is held only as the icon's selected flag, and both setFavorite and
    // setFavoriteView end here.
    favoriteIcon.setSelected(isFavorite);
  }

  /**
   * 隐藏收藏和下载按钮
   */
  public void hideButtons() {
    // The set-wallpaper icon and its text stay visible.
    favoriteIcon.setVisibility(View.GONE);
    favoriteText.setVisibility(View.GONE);
    downloadIcon.setVisibility(View.GONE);
    downloadText.setVisibility(View.GONE);
  }

  /**
   * 重置控制view状态为初始状态
   */
  public void resetView() {
    //界面还原
    if (binding.collapsedView.getVisibility() == View.VISIBLE) {
      // Performs the same changes as the toggle's expand branch but records no toggle, and it does
      // nothing if the panel is already expanded.
      binding.collapsedView.setVisibility(View.GONE);
      binding.buttonContainer.setVisibility(View.VISIBLE);
      binding.extraButton.setVisibility(View.VISIBLE);
      binding.secondaryView.setVisibility(View.VISIBLE);
    }
  }
}
