/*
 * Plain stand-in for the native media player's interface (tv.danmaku.ijk.media.player, not
 * rebuilt): its listener types.
 */
package tv.danmaku.ijk.media.player;

/**
 * Unlike ijkplayer's IMediaPlayer, which also declares the playback methods, this stub holds only
 * two constants and the listener types.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_ERROR_UNKNOWN = 1;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }
}
