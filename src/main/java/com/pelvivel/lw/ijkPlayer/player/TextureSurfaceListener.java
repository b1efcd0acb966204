/*
 * Binds a TextureView's surface texture to the IjkVideoView's media player. The first texture
 * handed over is kept in mSurfaceTexture, so it can be set back into the view each time the view's
 * texture becomes available again.
 */
package com.pelvivel.lw.ijkPlayer.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class TextureSurfaceListener implements TextureView.SurfaceTextureListener {
    final IjkVideoView ijkVideoView;
    TextureSurfaceListener(IjkVideoView ijkVideoView) {
        this.ijkVideoView = ijkVideoView;
    }
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // On a later availability, the saved texture is set back into the TextureView instead of
        // wrapping the new one in a Surface.
        if (ijkVideoView.mSurfaceTexture != null) {
            ijkVideoView.mTextureView.setSurfaceTexture(ijkVideoView.mSurfaceTexture);
        } else if (surface != null) {
            // The texture is saved only when a player exists to receive it; otherwise nothing is
            // stored, and the next availability tries again.
            if (ijkVideoView.mMediaPlayer != null) {
                ijkVideoView.mSurfaceTexture = surface;
                Surface sur = new Surface(surface);
                ijkVideoView.mMediaPlayer.setSurface(sur);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        //清空释放
        return ijkVideoView.mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
