/*
 * Shows one dynamic wallpaper page: a small cover image loaded with Glide, the control panel, and
 * a video player that is handed in later. bindData stores the record and position that the set,
 * select and favorite actions use afterwards. setVideoPlayView keeps a player with its index and
 * adds it to the video container. It starts playback when loading completes and hides the cover
 * and loading views as that player reports matching indices. onPageChanged restores the cover and
 * expands the controls again. releaseVideo and pauseVideo do nothing until a player has been
 * given.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.databinding.ViewDynamicWallpaperLazyBinding;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.realpage.details.view.WallpaperItemCallback;
import com.quavafen.wallpaper.utils.CategoryStats;
import com.quavafen.wallpaper.utils.FavoriteManager;
import com.quavafen.wallpaper.utils.WallpaperSetHelper;
import com.quavafen.wallpaper.utils.WallpaperActionManager;
import com.quavafen.wallpaper.view.ErrorToast;
import com.obraren.step_obraren.StringDecoder;

import unnamed.ActionCallback;
import unnamed.ActionTarget;

/**
 * 动态壁纸item页面，包括封面显示和视频播放，视频view懒加载
 */
public class LazyDynamicWallpaperView extends ConstraintLayout implements WallpaperItemCallback {
  private ViewDynamicWallpaperLazyBinding binding;
  private VideoPlayView videoPlayView;
  /**
   * Null until bindData runs; onPageChanged calls a method on it, so bindData must come first.
   */
  private WallPaperSourceBean.RecordsBean record;

  private int position;
  /**
   * The listener acts only on callbacks that carry this index, and callbacks with any other index
   * are ignored.
   */
  private int videoIndex;

  public LazyDynamicWallpaperView(@NonNull Context context) {
    super(context);
    initLayout(context);
  }

  public LazyDynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initLayout(context);
  }

  public LazyDynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initLayout(context);
  }

  private void initLayout(Context context) {
    View rootView = inflate(context, R.layout.view_dynamic_wallpaper_lazy, this);
    binding = ViewDynamicWallpaperLazyBinding.bind(rootView);
  }

  @Override
  public void bindData(WallPaperSourceBean.RecordsBean data, int position) {
    this.record = data;
    this.position = position;
    binding.coverImage.setVisibility(View.VISIBLE);
    Glide.with(getContext())
        .load(data.getSourceUrlSmall())
        .into(binding.coverImage);

    updatePosition(position);
  }

  @Override
  public WallPaperSourceBean.RecordsBean getData() {
    return record;
  }

  public VideoPlayView getVideoPlayView() {
    return videoPlayView;
  }

  @Override
  public int getWallpaperType() {
    // Returns the same value that onItemBound passes to showSetOptions.
    return 1;
  }

  @Override
  public void onItemBound(ActionTarget target, boolean isPayCrown, int position) {
    if (getContext() == null) {
      return;
    }

    // The chosen type passes through unchanged when it is 1, 2 or 3; any other value becomes -1.
    // Example: type 4 gives -1. The context must be an Activity, or the cast throws
    // ClassCastException.
    WallpaperSetHelper.showSetOptions(getContext(), this, 1, position, new ActionCallback() {
      @Override
      public void onSelect(int type, boolean isReview) {
        CategoryStats.trackSetType(type);
        int wallpaperType = -1;
        if (type == 1) {
          wallpaperType = 1;
        } else if (type == 2) {
          wallpaperType = 2;
        } else if (type == 3) {
          wallpaperType = 3;
        }
        WallpaperActionManager.getInstance().setWallpaper((Activity) getContext(), record, true, position, target, isPayCrown, wallpaperType);
      }

    });
  }

  /**
   * 设置位置
   */
  public void updatePosition(int position) {
    // Only position 2 hides the favorite and download controls; other positions leave them as they
    // are.
    if (position == 2) {
      // 隐藏收藏和下载按钮
      binding.controlView.hideButtons();
    }
  }

  /**
   * 重新显示封面并还原控制按钮
   */
  @Override
  public void onPageChanged() {
    if (getContext() != null) {
      binding.coverImage.setVisibility(View.VISIBLE);
      Glide.with(getContext())
          .load(record.getSourceUrlSmall())
          .into(binding.coverImage);
      binding.controlView.resetView();
    }
  }

  @Override
  public void onItemSelected(ActionTarget actionTarget, boolean isReview) {
    WallpaperActionManager.getInstance().selectWallpaper(record, actionTarget, isReview, WallpaperActionManager.SCENE_DETAIL);
  }

  /**
   * 设置点赞状态
   *
   * @param isMull 点赞
   */
  @Override
  public void setMute(boolean isMull) {
    // isMull is sent as the favorite flag for the stored record, and this view is wrapped in a
    // DynamicWallpaperTask.
    FavoriteManager.getInstance().updateFavorite(record, isMull, new DynamicWallpaperTask(this));
  }

  /**
   * 释放播放器
   */
  public void releaseVideo() {
    if (videoPlayView != null) {
      videoPlayView.release();
    }
  }

  /**
   * 暂停播放
   */
  public void pauseVideo() {
    if(videoPlayView != null){
      videoPlayView.pause();
    }
  }

  public void setPlaybackState(int state, boolean muted) {
    // No null check is made, so setVideoPlayView must run first or this throws
    // NullPointerException.
    videoPlayView.setVideo(getData(), state, muted);
  }

  public void setVideoPlayView(VideoPlayView videoPlayView, int videoIndex) {
    this.videoIndex = videoIndex;
    this.videoPlayView = videoPlayView;
    // 显示加载view
    binding.loadingView.setVisibility(VISIBLE);
    // The loading view is already visible when callbacks start. Decoding hides only the cover,
    // opening input and buffering start show loading again, and rendering hides both.
    videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
      @Override
      public void onVideoDecodedStart(int index) {
        if (index == LazyDynamicWallpaperView.this.videoIndex) {
          // 关闭封面
          binding.coverImage.setVisibility(GONE);
        }
      }

      @Override
      public void onOpenInput(int index) {
        if (index == LazyDynamicWallpaperView.this.videoIndex) {
          // 准备
          binding.loadingView.setVisibility(VISIBLE);
        }
      }

      @Override
      public void onBufferingStart(int index) {
        if (index == LazyDynamicWallpaperView.this.videoIndex) {
          // 播放
          binding.loadingView.setVisibility(VISIBLE);
        }
      }

      @Override
      public void onVideoRendering(int index) {
        if (index == LazyDynamicWallpaperView.this.videoIndex) {
          // 关闭封面
          binding.coverImage.setVisibility(GONE);
          binding.loadingView.setVisibility(GONE);
        }
      }

      @Override
      public void onBufferingEnd(int index) {
        if (index == LazyDynamicWallpaperView.this.videoIndex) {
          //关闭加载条
          binding.loadingView.setVisibility(GONE);
        }
      }

      @Override
      public void onPlayStart() {

      }

      @Override
      public void onError(int error, String msg) {
        // The error callback carries no index, so an error hides the loading view and shows the
        // toast whatever the current videoIndex is. The message joins msg, a decoded string and
        // the error code.
        ErrorToast.show(msg + StringDecoder.decode("") + error);
        // 关闭加载view
        binding.loadingView.setVisibility(GONE);
      }
    });

    // The player is attached before its load-complete listener is set, and playback waits for that
    // listener instead of starting here.
    binding.videoContainer.addView(videoPlayView);
    videoPlayView.setLoadCompleteListener(new Runnable() {
      @Override
      public void run() {
        videoPlayView.startPlayback();
      }
    });
  }
}
