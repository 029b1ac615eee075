/*
 * Plays a video file chosen through WallpaperSettings as a live wallpaper. Below Android M a
 * player draws straight onto the wallpaper surface; from M on, an OpenGL ES 3.0 or 2.0 renderer
 * draws frames taken from the player. Other components send commands as startService intents with
 * a "cmd" extra, and onStartCommand routes them to the current engine's applyWallpaper or
 * updateVolume. Both engines share the service's handler and refreshTask, and each apply or
 * surface creation cancels and re-posts that task. The handler is created in onCreateEngine, so
 * posting relies on an engine having been created first.
 */
package com.obraren.wallpapersdk.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.obraren.wallpapersdk.media.PlayerFactory;
import com.obraren.wallpapersdk.media.WallpaperVideoPlayer;
import com.obraren.wallpapersdk.renderer.GLES20WallpaperRenderer;
import com.obraren.wallpapersdk.renderer.GLES30WallpaperRenderer;
import com.obraren.wallpapersdk.renderer.VideoRenderer;

import unnamed.WallpaperSettings;

public class VideoWallpaperService extends WallpaperService {

  private static final String TAG = VideoWallpaperService.class.getSimpleName();

  /**
   * Only the most recently created engine receives commands, and an engine stops the shared
   * refresh on destroy only while it is still this one.
   */
  private VideoEngineBase engine;
  private Handler handler;
  // Advances to the next wallpaper and reschedules itself while auto-change is on
  private Runnable refreshTask = new Runnable() {
    @Override
    public void run() {
      // With auto-change off the task neither advances nor re-posts itself, so the cycle stays
      // stopped until an apply or a surface creation schedules it again.
      if (WallpaperSettings.isAutoChangeEnabled(getApplicationContext())) {
        WallpaperSettings.setWallpaperIndex(WallpaperSettings.getWallpaperIndex(getApplicationContext()) + 1,
            getApplicationContext());
        // Going through a service intent rather than calling an engine means the change lands on
        // whichever engine is current when onStartCommand runs.
        requestWallpaperChange(getApplicationContext());
        // Removing before posting keeps at most one pending run of the task.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, WallpaperSettings.getChangeInterval(getApplicationContext()));
      }
    }
  };

  public VideoWallpaperService() { super(); }

  /**
   * If no engine exists yet when the service receives this, onStartCommand drops the command.
   */
  public static void requestWallpaperChange(Context context) {
    Intent intent = new Intent(context, VideoWallpaperService.class);
    intent.putExtra("cmd", "change_wallpaper");
    context.startService(intent);
  }

  public WallpaperService.Engine onCreateEngine() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      this.engine = new LegacyVideoEngine();
    } else {
      this.engine = new VideoWallpaperEngine(this);
    }

    // Handler() binds to the looper of the thread calling onCreateEngine, so refreshTask runs on
    // that thread.
    this.handler = new Handler();
    return this.engine;
  }

  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent or a missing engine drops the command silently.
    if (intent != null && engine != null) {
      String command = intent.getStringExtra("cmd");
      // TextUtils.equals tolerates a missing extra (null), and unknown commands fall through and
      // do nothing.
      if (TextUtils.equals(command, "change_wallpaper")) {
        engine.applyWallpaper();
      } else if (TextUtils.equals(command, "change_voice")) {
        engine.updateVolume();
      }
    }
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * Common type that lets onStartCommand send commands without knowing which engine is running.
   */
  abstract class VideoEngineBase extends Engine {
    VideoEngineBase() { super(); }
    abstract void applyWallpaper();
    abstract void updateVolume();
  }

  class LegacyVideoEngine extends VideoEngineBase {
    private WallpaperVideoPlayer player;

    LegacyVideoEngine() { super(); }

    @Override
    void applyWallpaper() {
      String videoPath = WallpaperSettings.getWallpaperPath(VideoWallpaperService.this);
      boolean muted = WallpaperSettings.isMuted(VideoWallpaperService.this);
      // With no player or an empty path nothing plays, but the refresh below is still rescheduled.
      if (this.player != null && !TextUtils.isEmpty(videoPath)) {
        this.player.prepare();
        this.player.setDataSource2(videoPath);
        if (muted) {
          player.setVolume(0.0F, 0.0F);
        } else {
          player.setVolume(1.0F, 1.0F);
        }

        // A hidden engine loads without playing; onVisibilityChanged starts playback later.
        if (this.isVisible()) {
          this.player.startPlayback();
        }
      }

      // Restarts the auto-change countdown so the interval counts from this apply.
      handler.removeCallbacks(refreshTask);
      handler.postDelayed(refreshTask, WallpaperSettings.getChangeInterval(getApplicationContext()));
    }

    @Override
    void updateVolume() {
      boolean muted = WallpaperSettings.isMuted(VideoWallpaperService.this);
      if (player != null) {
        if (muted) {
          player.setVolume(0.0F, 0.0F);
        } else {
          player.setVolume(1.0F, 1.0F);
        }
      }
    }

    public void onCreate(SurfaceHolder holder) {
      super.onCreate(holder);
      this.player = PlayerFactory.createDefaultPlayer(VideoWallpaperService.this);
    }

    public void onDestroy() {
      super.onDestroy();
      // An older engine being destroyed must not cancel the timer owned by the current one.
      if (engine == this) {
        handler.removeCallbacks(refreshTask);
      }
      if (this.player != null) {
        this.player.release2();
        this.player = null;
      }
    }

    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
      super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
    }

    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      super.onSurfaceChanged(holder, format, width, height);
    }

    public void onSurfaceCreated(SurfaceHolder holder) {
      super.onSurfaceCreated(holder);
      String videoPath = WallpaperSettings.getWallpaperPath(VideoWallpaperService.this);
      boolean muted = WallpaperSettings.isMuted(VideoWallpaperService.this);
      // Only this path hands the player the holder's surface, so applyWallpaper can swap the video
      // without re-attaching output.
      if (this.player != null && !TextUtils.isEmpty(videoPath)) {
        this.player.prepare();
        this.player.setSurface(holder.getSurface());
        this.player.setDataSource2(videoPath);
        if (muted) {
          player.setVolume(0.0F, 0.0F);
        } else {
          player.setVolume(1.0F, 1.0F);
        }

        if (this.isVisible()) {
          this.player.startPlayback();
        }
      }

      handler.removeCallbacks(refreshTask);
      handler.postDelayed(refreshTask, WallpaperSettings.getChangeInterval(getApplicationContext()));
    }

    public void onSurfaceDestroyed(SurfaceHolder holder) {
      super.onSurfaceDestroyed(holder);
      if (this.player != null) {
        // The player is stopped but kept, so a later surface creation can reuse it.
        this.player.stop2();
      }

    }

    public void onVisibilityChanged(boolean visible) {
      super.onVisibilityChanged(visible);
      String message = "onVisibilityChanged, visible = " + visible;
      if (visible) {
        // Each return to visibility with auto-change on advances the index and reloads, showing
        // the next wallpaper.
        if (WallpaperSettings.isAutoChangeEnabled(getApplicationContext())) {
          WallpaperSettings.setWallpaperIndex(WallpaperSettings.getWallpaperIndex(getApplicationContext()) + 1,
              getApplicationContext());
          this.applyWallpaper();
        } else if (this.player != null && !this.player.isPlaying2()) {
          // Otherwise a paused player resumes, and one stopped by onSurfaceDestroyed is prepared
          // and started again.
          if (this.player.isPaused()) {
            this.player.resume();
          } else {
            this.player.prepare();
            this.player.startPlayback();
          }
        }
      } else if (this.player != null && this.player.isPlaying2()) {
        this.player.pause2();
      }
    }
  }

  /**
   * Draws video through OpenGL: the player feeds the renderer, and the surface view renders onto
   * the wallpaper's surface.
   */
  class VideoWallpaperEngine extends VideoEngineBase {
    private final Context context;
    private GLWallpaperSurfaceView surfaceView = null;
    private VideoRenderer renderer = null;
    private WallpaperVideoPlayer player;
    private int videoRotation = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Never added to a window: getHolder returns the engine's wallpaper holder so GL output lands
     * on the wallpaper, and detachView calls onDetachedFromWindow directly to shut down its GL
     * thread.
     */
    private class GLWallpaperSurfaceView extends GLSurfaceView {
      public GLWallpaperSurfaceView(Context context) {
        super(context);
      }

      public SurfaceHolder getHolder() {
        return VideoWallpaperEngine.this.getSurfaceHolder();
      }

      void detachView() { super.onDetachedFromWindow(); }
    }

    /**
     * Throws if the file cannot be opened or a key is absent, since parseInt rejects null; the
     * fields then keep the previous video's values.
     */
    private void loadVideoMetadata(String currentWallpaper) throws Exception {
      MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
      mediaMetadataRetriever.setDataSource(currentWallpaper);
      String rotationString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
      String widthString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      String heightString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
      mediaMetadataRetriever.release();
      this.videoRotation = Integer.parseInt(rotationString);
      this.videoWidth = Integer.parseInt(widthString);
      this.videoHeight = Integer.parseInt(heightString);
      String message = "video size: " + this.videoWidth + "-" + this.videoHeight;
    }

    private void setupSurfaceView() {
      // Tears down any previous view first so only one GL thread renders to the surface.
      if (this.surfaceView != null) {
        this.surfaceView.detachView();
        this.surfaceView = null;
      }
      this.surfaceView = new GLWallpaperSurfaceView(context);
      ActivityManager activityManager = (ActivityManager) VideoWallpaperService.this.getSystemService(Context.ACTIVITY_SERVICE);
      if (activityManager == null) {
        throw new RuntimeException("Cannot get ActivityManager");
      } else {
        // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the lower,
        // so 196608 is 3.0 and 131072 is 2.0; for example 3.2 (0x30002) passes the first test and
        // gets ES 3.
        int i = activityManager.getDeviceConfigurationInfo().reqGlEsVersion;
        if (i >= 196608) {
          this.surfaceView.setEGLContextClientVersion(3);
          this.renderer = new GLES30WallpaperRenderer(context);
        } else {
          if (i < 131072) {
            throw new RuntimeException("Needs GLESv2 or higher");
          }
          this.surfaceView.setEGLContextClientVersion(2);
          this.renderer = new GLES20WallpaperRenderer(context);
        }

        // Keeping the EGL context across pauses avoids rebuilding textures, and continuous mode
        // redraws every frame without requestRender.
        this.surfaceView.setPreserveEGLContextOnPause(true);
        this.surfaceView.setRenderer(this.renderer);
        this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
      }
    }

    VideoWallpaperEngine(Context context) {
      super();
      this.context = context;
    }

    @Override
    void applyWallpaper() {
      String videoPath = WallpaperSettings.getWallpaperPath(VideoWallpaperService.this);
      boolean muted = WallpaperSettings.isMuted(VideoWallpaperService.this);
      if (player != null && !TextUtils.isEmpty(videoPath)) {
        try {
          this.loadVideoMetadata(videoPath);
          // The renderer is null until the first surface creation, so an earlier apply skips the
          // size update; a metadata failure is only logged and playback continues with the old
          // size.
          if (this.renderer != null) {
            this.renderer.setVideoSizeAndRotation(this.videoWidth, this.videoHeight, this.videoRotation);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        player.prepare();
        player.setDataSource2(videoPath);
        if (muted) {
          player.setVolume(0.0F, 0.0F);
        } else {
          player.setVolume(1.0F, 1.0F);
        }

        if (this.isVisible()) {
          player.startPlayback();
        }
      }

      handler.removeCallbacks(refreshTask);
      handler.postDelayed(refreshTask, WallpaperSettings.getChangeInterval(getApplicationContext()));
    }

    @Override
    void updateVolume() {
      boolean muted = WallpaperSettings.isMuted(VideoWallpaperService.this);
      if (player != null) {
        if (muted) {
          player.setVolume(0.0F, 0.0F);
        } else {
          player.setVolume(1.0F, 1.0F);
        }
      }
    }

    public void onCreate(SurfaceHolder holder) {
      super.onCreate(holder);
      player = PlayerFactory.createDefaultPlayer(VideoWallpaperService.this);
    }

    public void onDestroy() {
      super.onDestroy();
      if (engine == this) {
        handler.removeCallbacks(refreshTask);
      }
      if (this.player != null) {
        this.player.release2();
        this.player = null;
      }
    }

    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
      super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
    }

    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      super.onSurfaceChanged(holder, format, width, height);
    }

    public void onSurfaceCreated(SurfaceHolder holder) {
      super.onSurfaceCreated(holder);
      // Surface view and renderer are rebuilt on every surface creation, so the renderer needs the
      // screen size and player again each time.
      this.setupSurfaceView();
      int width = holder.getSurfaceFrame().width();
      int height = holder.getSurfaceFrame().height();
      this.renderer.setScreenSize(width, height);
      String videoPath = WallpaperSettings.getWallpaperPath(VideoWallpaperService.this);
      boolean muted = WallpaperSettings.isMuted(VideoWallpaperService.this);
      if (this.player != null && !TextUtils.isEmpty(videoPath)) {
        try {
          this.loadVideoMetadata(videoPath);
          this.renderer.setVideoSizeAndRotation(this.videoWidth, this.videoHeight, this.videoRotation);
          // Unlike the legacy engine, the player gets no surface here; the renderer pulls frames
          // from it.
          this.renderer.setSourcePlayer(this.player);
          this.player.prepare();
          this.player.setDataSource2(videoPath);
          if (muted) {
            player.setVolume(0.0F, 0.0F);
          } else {
            player.setVolume(1.0F, 1.0F);
          }

          if (this.isVisible()) {
            this.player.startPlayback();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      handler.removeCallbacks(refreshTask);
      handler.postDelayed(refreshTask, WallpaperSettings.getChangeInterval(getApplicationContext()));
    }

    public void onSurfaceDestroyed(SurfaceHolder holder) {
      super.onSurfaceDestroyed(holder);
      if (this.player != null) {
        this.player.stop2();
      }

    }

    public void onVisibilityChanged(boolean visible) {
      super.onVisibilityChanged(visible);
      String message = "onVisibilityChanged, visible = " + visible;
      if (visible) {
        // Every return to visibility reloads the stored wallpaper and restarts the countdown;
        // unlike the legacy engine it never advances the index here.
        this.applyWallpaper();
      } else if (this.player != null && this.player.isPlaying2()) {
        this.player.pause2();
      }

    }
  }
}
