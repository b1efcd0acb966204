/*
 * Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt: it lets the
 * app's code run. A load answers on the main thread, after the caller returns, with as many plain
 * ads as the slot asks for, each made from the slot's code id and a running number; an empty code
 * id answers onError.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    static final int ERROR_EMPTY_CODE_ID = 40004;
    private static int served;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    private static List<TTFeedAd> make(AdSlot slot) {
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTFeedAd(slot.codeId, ++served));
        }
        return ads;
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.codeId)) {
                    listener.onError(ERROR_EMPTY_CODE_ID, "code id is empty");
                } else {
                    listener.onFeedAdLoad(make(slot));
                }
            }
        });
    }

    public void loadNativeAd(final AdSlot slot, final NativeAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.codeId)) {
                    listener.onError(ERROR_EMPTY_CODE_ID, "code id is empty");
                } else {
                    listener.onNativeAdLoad(new ArrayList<TTNativeAd>(make(slot)));
                }
            }
        });
    }

    /**
     * The timeout is ignored and onTimeout is never called, unlike the SDK, which reports a slow
     * splash load.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.codeId)) {
                    listener.onError(ERROR_EMPTY_CODE_ID, "code id is empty");
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId, ++served));
                }
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
