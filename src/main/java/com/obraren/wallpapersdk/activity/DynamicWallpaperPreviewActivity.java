/*
 * Plays the saved wallpaper video full-screen as a preview and lets the user either apply it or go
 * back. onCreate reads the video path and mute flag from WallpaperSettings, builds and configures
 * the player, then attaches the surface listener. Once the TextureView's surface exists, the
 * player is prepared, bound to that surface and started. Reported video sizes are turned into a
 * center-crop transform on the view. onPause, onResume and onDestroy keep the player in step with
 * the activity lifecycle.
 */
package com.obraren.wallpapersdk.activity;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.wallpapersdk.R;
import com.obraren.wallpapersdk.media.FullTextureView;
import com.obraren.wallpapersdk.media.PlayerFactory;
import com.obraren.wallpapersdk.media.WallpaperVideoPlayer;
import com.obraren.wallpapersdk.service.VideoWallpaperService;

import unnamed.StatusBarUtils;
import unnamed.WallpaperSettings;

public class DynamicWallpaperPreviewActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = DynamicWallpaperPreviewActivity.class.getSimpleName();

    /**
     * Static, so every instance of this activity shares it. onClick uses the custom handler when
     * this is non-null and otherwise falls back to the default apply path.
     */
    private static WallpaperSettings.ApplyCallback applyHandler;

    private String wallpaperPath;
    private FullTextureView textureView;

    private ImageView backButton;
    private TextView applyButton;

    private WallpaperVideoPlayer player;
    private boolean muted;

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The player is assigned in setupPlayer before initView registers this listener. The
            // order prepare, setSurface, startPlayback makes sure the player has a surface before
            // it starts.
            if (player != null) {
                player.prepare();
                player.setSurface(new Surface(surface));
                player.startPlayback();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true tells TextureView to release the SurfaceTexture itself, so nothing
            // here has to release it.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dynamic_wallpaper_preview);
        StatusBarUtils.setTranslucent(this, true);

        this.wallpaperPath = WallpaperSettings.getWallpaperPath(this);
        this.muted = WallpaperSettings.isMuted(this);
        // setupPlayer must run before initView, because initView uses the textureView it assigns
        // and the listener it registers uses the player.
        setupPlayer();
        initView();
    }

    private void setupPlayer() {
        textureView = (FullTextureView) findViewById(R.id.full_textureview);
        // PlayerFactory returns a new BackgroundMediaPlayer for every type value, so this argument
        // does not change which player is built.
        player = PlayerFactory.createPlayer(2, this);
        player.setDataSource2(wallpaperPath);
        // Both channels get volume 0 when muted and 1 otherwise.
        player.setVolume(muted ? 0.0F : 1.0F, !muted ? 1.0F : 0.0F);
        player.setVideoSizeListener(new WallpaperVideoPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(final int width, final int height) {
                // Posting runs the transform on the view's UI thread, whichever thread reported
                // the size.
                textureView.post(new Runnable() {
                    @Override
                    public void run() {
                        textureView.applyCenterCrop(width, height);
                    }
                });
            }
        });
    }

    private void initView() {
        applyButton = (TextView) findViewById(R.id.btn_apply);
        backButton = (ImageView) findViewById(R.id.btn_back);

        textureView.setSurfaceTextureListener(surfaceListener);

        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            if (applyHandler != null) {
                applyHandler.onApply(this);
            } else {
                // Default apply path, used when no handler is registered: request the wallpaper
                // change, then return RESULT_OK to the caller and close.
                VideoWallpaperService.requestWallpaperChange(this);
                setResult(RESULT_OK);
                finish();
            }
        } else if (v.getId() == R.id.btn_back) {
            finish();
        }
        // Runs for every click, including clicks on views other than the two buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release2();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only while the player is playing, so a second onPause does nothing.
        if (player != null && player.isPlaying2()) {
            player.pause2();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause and calls resume only when the player is not already playing.
        if (player != null && !player.isPlaying2()) {
            player.resume();
        }
    }
}
