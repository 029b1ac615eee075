package tv.danmaku.ijk.media.player;

/** Stand-in for ijkplayer (see IMediaPlayer): holds the listeners the callers set. */
public abstract class AbstractMediaPlayer implements IMediaPlayer {

    protected OnPreparedListener onPreparedListener;
    protected OnCompletionListener onCompletionListener;
    protected OnInfoListener onInfoListener;
    protected OnVideoSizeChangedListener onVideoSizeChangedListener;

    public final void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public final void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public final void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }
}
