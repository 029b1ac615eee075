/*
 * Shows one wallpaper record as either a still image or a video, inflating its child views once at
 * construction. bindData picks the mode by type: type 1 shows the video area with a small
 * thumbnail, and any other type loads the full image. For video, attachVideoPlayView adds a player
 * to the container and registers a state listener. The listener toggles the loading indicator and
 * thumbnail only when a callback's port equals the position given at attach time, so events for
 * another port leave this view unchanged. pauseVideo, stopVideo and setIsMute do nothing until a
 * player is attached; playVideo has no such guard.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.databinding.ViewDisplayWallpaperBinding;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.obraren.step_obraren.StringDecoder;

/**
 * 多壁纸展示，支持图片及视频
 */
public class LazyWallpaperDisplayView extends ConstraintLayout {


    /**
     * Set by bindData; getWallpaperType and loadThumbnail read it, so they must not run before
     * bindData.
     */
    private WallPaperSourceBean.RecordsBean data;
    /**
     * Null until attachVideoPlayView is called.
     */
    private VideoPlayView videoPlayView;
    private ViewDisplayWallpaperBinding binding;
    /**
     * The port number this view answers to in player callbacks; set at attach time.
     */
    private int position;

    public LazyWallpaperDisplayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children directly here, and
        // bind then resolves the child views from it.
        binding = ViewDisplayWallpaperBinding.bind(ViewGroup.inflate(context, R.layout.view_display_wallpaper,
                this));
    }


    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    /**
     * A type of 1 is what every check in this class treats as a video wallpaper.
     */
    public int getWallpaperType() {
        return data.getType();
    }

    /**
     * 暂停当前壁纸播放
     */
    public void pauseVideo() {
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    /***
     * 播放壁纸
     * @param port 默认播放端口
     */
    public void playVideo(int port, boolean isGoDetails) {
        // Dereferences the player without a null check, so attachVideoPlayView must run first; the
        // bound record is handed to the player.
        videoPlayView.setVideo(getData(), port, isGoDetails);


    }

    public void stopVideo() {
        if (videoPlayView != null) {
            // Unlike pauseVideo, this resets the player rather than just pausing it.
            videoPlayView.resetPlayer();
        }
    }

    public void attachVideoPlayView(VideoPlayView videoPlayView, int position) {
        this.position = position;
        this.videoPlayView = videoPlayView;
        // The loading indicator stays up until a matching rendering or buffering-end callback, or
        // any error, hides it.
        binding.loadingView.setVisibility(VISIBLE);

        videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onBufferingEnd(int port) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String logcatLog;
                logcatLog = StringDecoder.decode("") + port + StringDecoder.decode("")
                        + LazyWallpaperDisplayView.this.position;
                // Buffering end for this view's own port hides both overlays; for example, with
                // position 3, port 3 hides them and port 2 changes nothing.
                if (port == LazyWallpaperDisplayView.this.position) {
                    binding.ivThumbnail.setVisibility(GONE);
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onPlayStart() {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onVideoRendering(int port) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The first rendered frame hides only the loader; the thumbnail stays until
                // decoding starts or buffering ends.
                if (port == LazyWallpaperDisplayView.this.position) {
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onVideoDecodedStart(int port) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Decoding has started, so the thumbnail is no longer needed over the video.
                if (port == LazyWallpaperDisplayView.this.position) {
                    binding.ivThumbnail.setVisibility(GONE);
                }
            }

            @Override
            public void onBufferingStart(int port) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Buffering again brings the loader back for this port.
                if (port == LazyWallpaperDisplayView.this.position) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onError(int port, String message) {
                StringDecoder.decode("");
                String logcatLog = StringDecoder.decode("") + port;
                LogUtils.loge(message + StringDecoder.decode("") + port);
                // Unlike the other callbacks, this hides the loader for a failure on any port.
                binding.loadingView.setVisibility(GONE);

            }

            @Override
            public void onOpenInput(int port) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Opening the input shows the loader for this port until rendering or buffering
                // end hides it.
                if (port == LazyWallpaperDisplayView.this.position) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }
        });

        binding.videoContainer.addView(videoPlayView);
        // Once loading completes, playback starts automatically with no further call from this
        // view.
        videoPlayView.setLoadCompleteListener(() -> {
            videoPlayView.startPlayback();

        });
    }

    /***
     * 加载缩略图
     */
    public void loadThumbnail() {

        // Only video wallpapers re-show the thumbnail over the player and pause it; image
        // wallpapers are left untouched.
        if (getContext() != null && getWallpaperType() == 1) {
            binding.ivThumbnail.setVisibility(VISIBLE);
            Glide.with(getContext()).load(data.getSourceUrlSmall())
                    .into(binding.ivThumbnail);
            pauseVideo();
        }
    }

    /***
     * view数据绑定
     * @param data
     */
    public void bindData(WallPaperSourceBean.RecordsBean data) {
        this.data = data;
        // Video records show the small source as a thumbnail; the full video is played later
        // through the attached player.
        if (getWallpaperType() == 1) {
            binding.videoLayout.setVisibility(VISIBLE);
            binding.ivWallpaper.setVisibility(GONE);
            binding.ivThumbnail.setVisibility(VISIBLE);
            Glide.with(getContext()).load(data.getSourceUrlSmall()).placeholder(R.drawable.bg_detail_loading).error(R.drawable.bg_detail_loading).into(binding.ivThumbnail);
        } else {
            binding.ivWallpaper.setVisibility(VISIBLE);
            binding.videoLayout.setVisibility(GONE);
            // Image records load the full-size source, with the same drawable shown while loading
            // and on failure.
            Glide.with(getContext()).load(data.getSourceUrl()).placeholder(R.drawable.bg_detail_loading).error(R.drawable.bg_detail_loading).into(binding.ivWallpaper);
        }


    }

    /***
     * code to surport the sound
     * @param isMute // 设置是否禁音 true ,禁音
     */
    public void setIsMute(boolean isMute) {
        // No-op before a player is attached, so the mute state is not remembered for a later
        // attach.
        if (videoPlayView != null) {
            videoPlayView.setIsMute(isMute);
        }
    }

    /**
     * Every constructor calls initView, so binding is set whichever one the layout inflater uses.
     */
    public LazyWallpaperDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyWallpaperDisplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
