package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

/**
 * Stand-in for ijkplayer's player (see IMediaPlayer). prepareAsync finishes on the main thread
 * without decoding (info 3, "rendering start", follows start); the native library and profiler
 * calls do nothing.
 */
public class IjkMediaPlayer extends AbstractMediaPlayer {

    /** Info code ijkplayer sends when the first video frame is rendered. */
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Uri source;
    private boolean prepared;
    private boolean playing;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        if (source != null) {
            throw new IllegalStateException("data source already set; reset first");
        }
        source = uri;
    }

    @Override
    public void prepareAsync() {
        if (source == null) {
            throw new IllegalStateException("no data source");
        }
        Uri preparing = source;
        main.post(() -> {
            if (preparing != source) return;
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
    }

    @Override
    public void start() {
        if (!prepared) return;
        playing = true;
        if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void reset() {
        playing = false;
        prepared = false;
        source = null;
    }

    @Override
    public void release() {
        reset();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public void setVolume(float left, float right) {
    }
}
