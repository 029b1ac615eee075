/*
 * Plays one wallpaper video at a time through an IjkMediaPlayer drawn into a TextureView, scaled
 * to fill the view with a center crop. setVideo resets the player, sets the source and starts
 * async preparation. When preparation ends, onPrepared reports load completion, re-applies a pause
 * that was requested meanwhile, and reveals the texture. Size-change events rescale the texture.
 * The paused and stopped flags are shared by play, pause and onPrepared. Player info codes and
 * start events go to an optional VideoStateListener, and the end of a non-looping video calls
 * exitApp.
 */
package com.quavafen.wallpaper.realpage.details.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.UrlUtils;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.core.bus.EventBus;

import java.util.Objects;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayView extends ConstraintLayout {

    /**
     * Alpha drops to 0 when its surface is destroyed and returns to 1 in onPrepared or play,
     * hiding it between surface loss and the next prepare or start.
     */
    private CallTextureView textureView;
    /**
     * Created once in initView and reused across videos through reset. release stops and frees it,
     * and no method here builds a new one.
     */
    private AbstractMediaPlayer player;
    /**
     * Last bean passed to setVideo, stored even when its URL is empty. isPlayingBean compares
     * against it.
     */
    private WallPaperSourceBean.RecordsBean currentBean;
    private ImageView playButton;
    private View maskTopView;
    private View maskBottomView;

    /**
     * Handed back unchanged to the listener's buffering, rendering, decode and open-input
     * callbacks.
     */
    private int wallpaperType;

    /**
     * Read only in onPrepared, so it must be set before preparation finishes to have any effect.
     */
    private boolean maskVisible = false;
    /**
     * When false, reaching the end of the video triggers exitApp. Each setVideo overwrites it.
     */
    private boolean looping = true;
    /**
     * Set by pause and cleared by play. onPrepared checks it so that a pause requested while the
     * video is still preparing is applied once it is ready.
     */
    private boolean paused;
    /**
     * While true, play and pause return at once. Only startPlayback clears it.
     */
    private boolean stopped;

    /**
     * Runs after a successful prepare, and also when setting the source or preparing throws, so
     * anyone waiting on it is released either way.
     */
    private Runnable loadCompleteCallback;
    private VideoStateListener stateListener;

    public VideoPlayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the listener that links the TextureView's surface to the player. The player exists
     * from initView on, so the surface may become available before or after setVideo.
     */
    private TextureView.SurfaceTextureListener getSurfaceTextureListener() {
        TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Wraps the new SurfaceTexture in a Surface for the player. A failure is only
                // logged, and the player is then left without output.
                try {
                    Surface surface1 = new Surface(surface);
                    player.setSurface(surface1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Hides the view once its surface is gone. Returning true tells the TextureView to
                // release the SurfaceTexture itself.
                textureView.setAlpha(0);
                for (int i1 = 0; i1 < 10; i1++) {
                }
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    private void showTexture() {
        textureView.setAlpha(1);
        for (int i = 0; i < 10; i++) {
        }
    }

    private void showMasks() {
        maskBottomView.setVisibility(VISIBLE);
        maskTopView.setVisibility(VISIBLE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Every constructor routes here, so the child views, the player and all its listeners exist
     * before any public method runs.
     */
    private void initView(Context context) {
        inflate(context, R.layout.fragment_video_player, this);
        textureView = findViewById(R.id.video_player_textureview);
        playButton = findViewById(R.id.btn_play);
        maskTopView = findViewById(R.id.view_mask_top);
        maskBottomView = findViewById(R.id.view_mask_bottom);

        player = new IjkMediaPlayer();
        player.setOnVideoSizeChangedListener((player, width, height, sarNum, sarDen) -> {
            onVideoSizeChanged(player, width, height, sarNum, sarDen);
        });
        textureView.setSurfaceTextureListener(getSurfaceTextureListener());
        player.setOnPreparedListener(player -> {
            onPrepared(player);
        });

        // Forwards player info and error codes to the listener and returns false on every path.
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + i;
                // With no listener set, nothing is forwarded.
                if (stateListener == null) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return false;
                }
                // error codes go to onError, selected info codes to the matching callback
                switch (i) {
                    // Every code in this first group reports through onError with the same
                    // message. Codes that are not listed fall through the switch and reach no
                    // callback.
                    case -1010:
                    case -1007:
                    case -1004:
                    case -110:
                    case 1:
                    case 100:
                    case 200:
                        stateListener.onError(i, StringDecoder.decode(""));
                        break;
                    case 701:
                        stateListener.onBufferingStart(wallpaperType);
                        break;
                    case 702:
                        stateListener.onBufferingEnd(wallpaperType);
                        break;
                    case 3:
                        stateListener.onVideoRendering(wallpaperType);
                        break;
                    case 10004:
                        stateListener.onVideoDecodedStart(wallpaperType);
                        break;
                    case 10005:
                        stateListener.onOpenInput(wallpaperType);
                        break;
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                return false;
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mediaPlayer) {
                // Only a non-looping video ends the app here. The flag comes from the latest
                // setVideo.
                if (!looping) {
                    exitApp();
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }
        });
    }

    /**
     * Called both from onPrepared and from setVideo's failure path, so the callback cannot tell
     * success from failure.
     */
    private void notifyLoadComplete() {
        if (loadCompleteCallback != null) {
            loadCompleteCallback.run();
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Runs once async preparation finishes. It reports completion, re-applies any pending pause,
     * then reveals the texture and, if enabled, the masks.
     */
    private void onPrepared(IMediaPlayer mp) {
        notifyLoadComplete();
        if (paused) {
            pause();
        }
        // On Huawei devices the texture appears 50 ms after preparation, and elsewhere at once.
        // When enabled, the masks follow at 150 ms, so they always come after the texture.
        if (RomUtils.isHuawei()) {
            textureView.postDelayed(() -> {
                showTexture();
            }, 50);
        } else {
            textureView.setAlpha(1);
        }
        if (maskVisible) {
            textureView.postDelayed(() -> {
                showMasks();
            }, 150);
        }
    }

    /**
     * The sample aspect ratio is ignored. Only the pixel width and height drive the scaling.
     */
    private void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum,
            int sarDen) {
        adjustVideoScale(width, height);
    }

    /**
     * TextureView stretches each frame to fill the view, so the matrix undoes the stretch on one
     * axis. Each axis gets scale/scaleX or scale/scaleY, where scale is the larger fit ratio,
     * which yields a center crop without distortion. Example: a 1080x1920 view with 1920x1080
     * video gives scaleX 0.5625 and scaleY about 1.78. x is then stretched about 3.16 times while
     * y stays at 1, cropping the sides.
     */
    private void adjustVideoScale(double videoWidth, double videoHeight) {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        // Pivoting at the view's center keeps the crop symmetric on both sides.
        int pivotX = viewWidth / 2;
        int pivotY = viewHeight / 2;

        Matrix matrix = new Matrix();

        double scaleX = viewWidth * 1.f / videoWidth;
        double scaleY = viewHeight * 1.f / videoHeight;

        double scale = Math.max(scaleX, scaleY);
        matrix.setScale((float) (scale / scaleX), (float) (scale / scaleY), pivotX, pivotY);

        textureView.setTransform(matrix);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void checkDeviceQuirk() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Delegates to the player. It returns 0 only when player is null.
     */
    public long getDuration() {
        if (player != null) {
            long duration = player.getDuration();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return duration;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }

    /**
     * Stops the player only if it is playing, then resets it to idle so a new source can be
     * loaded.
     */
    public void resetPlayer() {
        if (player.isPlaying()) {
            player.stop();
        }
        player.reset();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Finishes every activity in the app's stack and posts an event on the app's bus. Reached when
     * a non-looping video completes.
     */
    public void exitApp() {
        ActivityUtils.finishAllActivities();
        EventBus.post(StringDecoder.decode(""), StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Clearing stopped must come before play, which returns early while that flag is set. It then
     * hides the play button and notifies the listener.
     */
    public void startPlayback() {
        stopped = false;
        playButton.setVisibility(GONE);
        play();
        if (stateListener != null) {
            stateListener.onPlayStart();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * True only when the bean equals the current one and the player is actively playing. A paused
     * or still-preparing video yields false.
     */
    public boolean isPlayingBean(WallPaperSourceBean.RecordsBean bean) {
        boolean isPlaying = Objects.equals(bean, currentBean)
                && player != null
                && player.isPlaying();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return isPlaying;
    }

    /**
     * The player field keeps pointing at the released instance afterwards.
     */
    public void release() {
        player.stop();
        player.release();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Records the pause even if the player has not started, so onPrepared can apply it later. It
     * does nothing while stopped.
     */
    public void pause() {
        if (stopped) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        paused = true;
        if (player.isPlaying()) {
            player.pause();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the bean and type first. An empty URL then returns without touching the player, so
     * whatever was loaded before stays as it is.
     */
    public void setVideo(WallPaperSourceBean.RecordsBean bean, int type, boolean isLoop) {
        currentBean = bean;
        wallpaperType = type;
        String url = bean.getSourceUrl();

        if (TextUtils.isEmpty(url)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        checkDeviceQuirk();

        String playUrl = url;
        // A URL starting with either of two prefixes is rewritten by UrlUtils.convertUrl. Any
        // other URL is used unchanged.
        if (bean.getSourceUrl().startsWith(StringDecoder.decode(""))
                || bean.getSourceUrl().startsWith(StringDecoder.decode(""))) {
            playUrl = UrlUtils.convertUrl(url);
        }

        // Reset must come before setDataSource, since the player accepts a new source only from
        // the idle state.
        player.reset();
        looping = isLoop;

        try {
            // setLooping(false) is never called here. A false isLoop relies on the player's state
            // after reset and on the looping check in onCompletion.
            if (isLoop) {
                player.setLooping(true);
            }
            player.setDataSource(getContext().getApplicationContext(), Uri.parse(playUrl));
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed source or prepare still fires the load-complete callback.
            notifyLoadComplete();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Does nothing while stopped. Otherwise it clears paused even when start is skipped because
     * the player is already playing, and makes the texture visible on each fresh start.
     */
    public void play() {
        if (stopped) {
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return;
        }

        paused = false;

        if (player != null && !player.isPlaying()) {
            player.start();
            textureView.setAlpha(1);
            checkDeviceQuirk();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching leaves the player running and allocated. release has to be called separately.
        super.onDetachedFromWindow();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Unmuting sets full volume on both channels rather than restoring an earlier level.
     */
    public void setIsMute(boolean mute) {
        if (mute) {
            player.setVolume(0, 0);
        } else {
            player.setVolume(1, 1);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setLoadCompleteListener(Runnable callback) {
        this.loadCompleteCallback = callback;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setMaskVisible(boolean visible) {
        this.maskVisible = visible;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setOnVideoStateListener(VideoStateListener listener) {
        this.stateListener = listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button gives up its layout space.
     */
    public void setPauseBtnVisible(boolean visible) {
        playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Fired from the player's info listener and from startPlayback. All but onPlayStart and
     * onError receive the wallpaperType from the latest setVideo.
     */
    public interface VideoStateListener {

        void onPlayStart();

        void onBufferingStart(int wallpaperType);

        void onBufferingEnd(int wallpaperType);

        void onVideoDecodedStart(int wallpaperType);

        void onVideoRendering(int wallpaperType);

        void onOpenInput(int wallpaperType);

        /**
         * code is the raw player code that matched the error group in onInfo.
         */
        void onError(int code, String msg);
    }
}
