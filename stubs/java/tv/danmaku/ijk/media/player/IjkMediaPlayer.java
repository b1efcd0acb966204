/*
 * Plain stand-in for the native media player (tv.danmaku.ijk.media.player.IjkMediaPlayer), which
 * is not rebuilt: it decodes nothing. prepareAsync reads the whole data source (http through
 * java.net, or a file) off the main thread and takes one millisecond of play per byte; then, on
 * the main thread, it reports the buffering and prepared, the position advances with the clock
 * while playing, and completion comes at the end. A source that can't be read reports an error.
 */
package tv.danmaku.ijk.media.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class IjkMediaPlayer implements IMediaPlayer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private String dataSource;
    private long duration;
    private long position;
    private long startedAt;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public void prepareAsync() {
        final String source = dataSource;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long length = -1;
                try {
                    length = readLength(source);
                } catch (Exception ignored) {
                }
                final long result = length;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (released) {
                            return;
                        }
                        if (result <= 0) {
                            if (onErrorListener != null) {
                                onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                            }
                            return;
                        }
                        duration = result;
                        prepared = true;
                        if (onBufferingUpdateListener != null) {
                            onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, 100);
                        }
                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared(IjkMediaPlayer.this);
                        }
                    }
                });
            }
        }, "ijk-prepare").start();
    }

    private static long readLength(String source) throws Exception {
        InputStream in;
        HttpURLConnection connection = null;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != 200) {
                connection.disconnect();
                return -1;
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(source);
        }
        long total = 0;
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                total += read;
            }
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
        return total;
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        main.postDelayed(completion, duration - position);
        if (onInfoListener != null) {
            onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            main.removeCallbacks(completion);
        }
    }

    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(msec, duration));
        if (wasPlaying) {
            start();
        }
    }

    public long getCurrentPosition() {
        if (playing) {
            return Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
        }
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The surface is ignored here, unlike IjkMediaPlayer, which hands it to its native player as
     * the target for decoded video frames.
     */
    public void setSurface(Surface surface) {
    }

    /**
     * The holder is ignored here too, whereas IjkMediaPlayer takes the surface from it for video
     * output.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * Here release only pauses and marks the player released, so a prepare result that arrives
     * later is dropped; IjkMediaPlayer also frees its native player and the resources it holds.
     */
    public void release() {
        pause();
        released = true;
        prepared = false;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    /** The stand-in makes no native calls, so this listener is kept but never called. */
    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
    }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }
}
