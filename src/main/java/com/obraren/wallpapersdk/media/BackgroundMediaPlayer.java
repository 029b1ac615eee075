/*
 * Plays a video from the inherited path onto a Surface with Android's MediaPlayer, and runs every
 * player state change on one dedicated background thread. The public control methods only post
 * numbered messages to PlayerHandler, which applies them in the order they were sent, so prepare()
 * followed by startPlayback() resets the player before a new source is set. MediaPlayer callbacks
 * feed back into the same queue: a finished preparation posts a start, and a completion posts a
 * rewind and restart, so the video loops. The inherited prepared flag gates starting and
 * isPlaying2, while setVolume and setSurface act directly on the caller's thread.
 */
package com.obraren.wallpapersdk.media;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;

public class BackgroundMediaPlayer extends WallpaperVideoPlayer {

    /**
     * The thread whose looper handles every PlayerHandler message; the release message quits it.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    private MediaPlayer mediaPlayer;

    public BackgroundMediaPlayer() {
        handlerThread = new HandlerThread("media_player");
        handlerThread.start();
        handler = new PlayerHandler(handlerThread.getLooper());
        // A new MediaPlayer starts idle, so the first startPlayback can set a data source without
        // a reset beforehand.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        // MediaPlayer reports width, then height, here as i and i1, and they are passed unchanged
        // to the inherited listener when one is set.
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
                if (listener != null) {
                    listener.onVideoSizeChanged(i, i1);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
    }

    /**
     * Sets prepared before posting the start, because the start message checks isReady and would
     * be skipped if the flag were still false.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            prepared = true;
            // start playback once prepared
            handler.sendEmptyMessage(8);

            if (1024 *  1024  *  64 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };

    /**
     * Rewinding and restarting on each completion makes playback loop until it is stopped, paused
     * or released.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // loop: seek back to the start and play again
            handler.sendEmptyMessage(64);

            for (int i = 0; i < 10; i++) {

            }
        }
    };

    /**
     * Returning false tells MediaPlayer the error was not handled, which makes it call the
     * completion listener, so an error also posts the restart message.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

            if (1024 *  1024  *  64 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
    };

    /**
     * Returns false until preparation has finished, and also when MediaPlayer throws, which is
     * printed rather than passed on to the caller.
     */
    @Override
    public boolean isPlaying2() {
        boolean playing = false;
        if (mediaPlayer != null && isReady()) {
            try {
                playing = mediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (1024 *  1024  *  64 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return playing;
    }

    /**
     * A null or empty path returns without posting anything; otherwise message 2 sets the source
     * and starts asynchronous preparation, and playback then begins from the prepared callback.
     */
    @Override
    public void startPlayback() {

        if (TextUtils.isEmpty(path)) {
            for (int i = 0; i < 10; i++) {

            }
            return;
        }
        handler.sendEmptyMessage(2);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Queues a stop-and-reset, which returns the player to the idle state needed before a new data
     * source can be set; paused is cleared at once on the caller's thread, before the queued work
     * runs.
     */
    @Override
    public void prepare() {
        handler.sendEmptyMessage(128);
        paused = false;

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isReady() {
        boolean isPrepared = prepared;

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return isPrepared;
    }

    /**
     * MediaPlayer takes these values as left and right channel volumes, so toVolume sets the left
     * channel and nowVolume the right; the call skips the message queue.
     */
    @Override
    public void setVolume(float toVolume, float nowVolume) {
        mediaPlayer.setVolume(toVolume, nowVolume);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void stop2() {
        // Stops only if the player is currently playing; afterwards, prepare() must reset the
        // player before startPlayback can set it up again.
        handler.sendEmptyMessage(4);
        paused = false;

        if (1024 *  1024  *  64 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void resume() {
        // The start message is ignored until preparation finishes, and the prepared callback posts
        // its own start, so an early resume changes only the paused flag.
        handler.sendEmptyMessage(8);
        paused = false;

        if (1024 *  1024  *  64 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void pause2() {
        handler.sendEmptyMessage(16);
        paused = true;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void release2() {
        // Once this message runs, the looper quits, so any message posted later is never handled.
        handler.sendEmptyMessage(32);

        if (1024 *  1024  *  64 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Applied immediately on the caller's thread, not through the message queue.
        mediaPlayer.setSurface(surface);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // stop if playing and reset the player
                case 128: {
                    if (mediaPlayer != null) {
                        try {
                            if (isPlaying2()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cleared even when stop or reset threw, so start and isPlaying2 stay
                        // disabled until the next onPrepared.
                        prepared = false;
                    }
                }
                break;
                // start if prepared
                case 8: {
                    if (mediaPlayer != null && isReady()) {
                        mediaPlayer.start();
                    }
                }
                break;
                // set the data source and prepare asynchronously
                case 2: {
                    if (mediaPlayer != null) {
                        try {
                            // setDataSource needs the idle state that a new player or case 128
                            // leaves; only an IOException is caught here.
                            mediaPlayer.setDataSource(path);
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
                // pause
                case 16: {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                }
                break;
                // stop
                case 4: {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                }
                break;
                // replay from the beginning
                case 64: {
                    if (mediaPlayer != null) {
                        try {
                            // Reached after a completion, or after an error the listener left
                            // unhandled; an IllegalStateException from a player in the wrong state
                            // is printed and dropped.
                            mediaPlayer.seekTo(0);
                            mediaPlayer.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
                // release
                case 32: {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        prepared = false;
                    }
                    // Ends the background thread once this message returns, so the handler cannot
                    // be used again.
                    handlerThread.quit();
                }
                break;
            }

            if (1024 *  1024  *  64 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
