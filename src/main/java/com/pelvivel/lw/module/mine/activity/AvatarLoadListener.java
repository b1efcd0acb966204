/*
 * Glide request listener for the account avatar: a failed load is logged and the avatar view of
 * the callback's activity is reset to the default photo mipmap, while a successful load is only
 * logged.
 */
package com.pelvivel.lw.module.mine.activity;

import android.graphics.drawable.Drawable;

import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.mitang.R;

import com.bumptech.glide.request.RequestListener;

/**
 * 头像加载结果：失败时显示默认头像
 */
class AvatarLoadListener implements RequestListener<Drawable> {
    /**
     * Used only to reach its activity, whose accountImage receives the fallback image on failure.
     */
    final AccountInfoCallback callback;

    AvatarLoadListener(AccountInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(Exception e) {
        LogUtils.e(AccountManagerActivity.TAG, "avatar load failed: " + e);
        callback.activity.accountImage.setImageResource(R.mipmap.photo);
    }

    @Override
    public void onResourceReady(Drawable resource) {
        LogUtils.d(AccountManagerActivity.TAG, "avatar loaded");
    }
}
