/*
 * Drives the fragment's gift icon from the result of an ad request. A failed call or an empty
 * success hides giftImage. A success whose data parses into GeneralRedData shows the icon, starts
 * its frame animation and stores the jump URL as the view's tag. Any other code only shows the
 * server message and leaves the icon as it was.
 */
package com.pelvivel.lw.module.smallvideo.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;

import com.pelvivel.lw.module.home.model.GeneralRedData;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.ToastUtils;

class GiftAdCallback extends LwMainCallback {
    final SmallVideoFragment fragment;

    GiftAdCallback(SmallVideoFragment smallVideoFragment) {
        this.fragment = smallVideoFragment;
    }

    @Override
    public void onFailed(String error) {
        LogUtils.error(SmallVideoFragment.TAG, "ERROR:" + error);
        // Hides the icon so a gift from an earlier state isn't left on screen after the request
        // fails.
        this.fragment.giftImage.setVisibility(View.GONE);
    }

    @Override
    public void onResult(BaseResponse baseResponse) {
        LogUtils.debug(SmallVideoFragment.TAG, "small gift ad:" + JsonUtils.toJson(baseResponse));
        if (baseResponse != null) {
            // Only the exact code "0000" counts as success; any other code, null included, goes to
            // the toast branch.
            if (TextUtils.equals(baseResponse.getCode(), "0000")) {
                if (baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
                    GeneralRedData generalRedData = JsonUtils.fromJson(baseResponse.getData().toString(), GeneralRedData.class);
                    // If parsing yields null, the icon keeps whatever visibility it already had.
                    if (generalRedData != null) {
                        this.fragment.giftImage.setVisibility(View.VISIBLE);
                        // The cast has no type check, so the background must be an
                        // AnimationDrawable; a null background only skips starting the animation.
                        AnimationDrawable animationDrawable = (AnimationDrawable) this.fragment.giftImage.getBackground();
                        if (animationDrawable != null) {
                            animationDrawable.start();
                        }
                        // The URL travels with the view as its tag rather than in a field of this
                        // callback.
                        this.fragment.giftImage.setTag(generalRedData.getJumptoUrl());
                    }
                } else {
                    this.fragment.giftImage.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.show(baseResponse.getMessage());
            }
        }
    }
}
