/*
 * Supplies the rendering surface for the base view's player and ties orientation-driven full
 * screen to playback. A render view is created with each player and removed when that player is
 * released. The orientation listener is enabled shortly after playing starts and disabled on
 * pause, completion or a return to idle.
 */
package com.pelvivel.lw.ijkPlayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

/**
 * 用 IjkPlayer 播放的视图：硬件加速的窗口用 TextureView 渲染，否则用 SurfaceView；
 * 播放中按设备方向切换全屏
 */
public class IjkVideoView extends BaseIjkVideoView {

    /**
     * Milliseconds to wait after PLAYING before following device orientation.
     */
    private static final long ORIENTATION_ENABLE_DELAY = 800;

    TextureView mTextureView;
    SurfaceTexture mSurfaceTexture;
    final VideoOrientationListener mOrientationEventListener;
    private View mRenderView;
    private final Runnable enableOrientation = new OrientationEnableRunnable(this);

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOrientationEventListener = new VideoOrientationListener(this, context);
    }

    @Override
    protected void onPlayerCreated() {
        // A hardware-accelerated window gets a TextureView; otherwise a SurfaceView is used, whose
        // holder callback connects it to the player.
        if (isHardwareAccelerated()) {
            mTextureView = new TextureView(getContext());
            mTextureView.setSurfaceTextureListener(new TextureSurfaceListener(this));
            mRenderView = mTextureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolderCallback(this));
            mRenderView = surfaceView;
        }
        // Index 0 places the render view below the controller already in the container.
        mPlayerContainer.addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    protected void onPlayerReleased() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView = null;
        }
        // The texture references are cleared even when no render view existed.
        mTextureView = null;
        mSurfaceTexture = null;
    }

    /**
     * 播放中才跟随设备方向，开始播放后稍等再开启，避免刚切换完又被翻回
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        // Any pending enable is cancelled first, so repeated PLAYING states post only one. ERROR
        // and the event codes just cancel it and leave the listener as it was.
        removeCallbacks(enableOrientation);
        if (playState == STATE_PLAYING) {
            postDelayed(enableOrientation, ORIENTATION_ENABLE_DELAY);
        } else if (playState == STATE_PAUSED || playState == STATE_PLAYBACK_COMPLETED || playState == STATE_IDLE) {
            mOrientationEventListener.disable();
        }
    }
}
