/*
 * Shows one video wallpaper page: a preview image loaded with Glide covers the player, and an
 * action panel offers two actions forwarded to WallpaperActionManager. bindData must run first,
 * since it stores the record that onPageChanged, setMute and both action handlers read. The host
 * calls onItemBound to show and wire the panel, and onPageChanged when the user swipes away, which
 * restores the preview and resets the player; tapping the player hides the panel. Click handlers
 * report to the analytics helper after doing their work.
 */
package com.quavafen.wallpaper.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.databinding.ViewDynamicWallpaperBinding;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.realpage.details.view.WallpaperItemCallback;
import com.quavafen.wallpaper.utils.FavoriteManager;
import com.quavafen.wallpaper.utils.WallpaperActionManager;

import unnamed.ActionTarget;

public class DynamicWallpaperView extends ConstraintLayout implements WallpaperItemCallback {

    private ViewDynamicWallpaperBinding binding;
    /**
     * Set only by bindData and null until then, so the page and action callbacks need a prior
     * bind.
     */
    private WallPaperSourceBean.RecordsBean recordData;
    private VideoPlayView videoPlayView;
    /**
     * viewpager的当前位置
     */
    private int position;

    public DynamicWallpaperView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_dynamic_wallpaper, this);
        binding = ViewDynamicWallpaperBinding.bind(view);
        // Tapping the video area acts as a close gesture for the action panel.
        binding.videoPlayer.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean recordData, int position) {
        this.recordData = recordData;
        this.position = position;
        //设置预览图-在视频加载显示前显示预览图
        binding.previewImage.setVisibility(VISIBLE);
        // Glide loads the small source URL into the preview image, scoped to this view's context.
        Glide.with(getContext())
                .load(recordData.getSourceUrlSmall())
                .into(binding.previewImage);

        emptyWait();

        setPlayerState(position);
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return recordData;
    }

    @Override
    public int getWallpaperType() {
        return 1;
    }

    @Override
    public void onItemBound(ActionTarget actionTarget, boolean isChina, int position) {
        // Returns silently without a context; otherwise the panel is shown and each button
        // captures this call's position, target and region flag.
        if (getContext() == null) return;
        binding.actionPanel.panelContainer.setVisibility(VISIBLE);
        binding.actionPanel.firstActionButton.setOnClickListener(v -> onFirstActionClick(position, actionTarget, isChina, v));
        binding.actionPanel.secondActionButton.setOnClickListener(v -> onSecondActionClick(position, actionTarget, isChina, v));
    }

    @Override
    public void onItemSelected(ActionTarget actionTarget, boolean isChina) {
        // Runs the action at once without an Activity, a position or a panel change, unlike the
        // button handlers.
        WallpaperActionManager.getInstance().executeActionDirectly(getData(), actionTarget, isChina,
                WallpaperActionManager.wallpaperType);
    }

    @SensorsDataInstrumented
    private void onFirstActionClick(int position, ActionTarget actionTarget, boolean isChina, View v) {
        // getContext() must be an Activity or the cast throws; passing true here and false in the
        // second handler is the only difference between the two buttons.
        WallpaperActionManager.getInstance().executeAction((Activity) getContext(), recordData, true,
                position, actionTarget, isChina, 1);
        // The panel is hidden after the action is dispatched and stays hidden until onItemBound
        // shows it again.
        binding.actionPanel.panelContainer.setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Only hides the panel; a tap while it is already hidden is just tracked.
        if (binding.actionPanel.panelContainer.getVisibility() == VISIBLE) {
            binding.actionPanel.panelContainer.setVisibility(GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSecondActionClick(int position, ActionTarget actionTarget, boolean isChina, View v) {
        WallpaperActionManager.getInstance().executeAction((Activity) getContext(), recordData, false,
                position, actionTarget, isChina, 1);
        binding.actionPanel.panelContainer.setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onPageChanged() {//滑动到其它item时，将播放器重置
        if (getContext() != null) {
            binding.previewImage.setVisibility(VISIBLE);
            // Reloads the preview so it covers the player again before resetPlayer clears
            // playback.
            Glide.with(getContext())
                    .load(recordData.getSourceUrlSmall())
                    .into(binding.previewImage);
            binding.videoPlayer.resetPlayer();
        }
    }

    /**
     * 播放状态回调，用于显示封面及播放状态
     *
     * @param state 播放状态
     */
    public void setPlayerState(int state) {
        // Only value 2 starts playback; any other value is ignored, and nothing here stops or
        // pauses.
        if (state == 2) {//播放开始
            binding.videoPlayer.startPlayback();
        }
    }

    @Override
    public void setMute(boolean isMute) {
        // The mute flag goes to FavoriteManager together with the bound record and a callback
        // wrapping this view.
        FavoriteManager.getInstance().update(recordData, isMute, new WallpaperCallback(this));
    }

    /**
     * 获取播放视图
     *
     * @return VideoPlayView
     */
    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    private void emptyWait() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }
}
