/*
 * Stand-in for Glide's request builder (Glide 4 needs support libraries that are not served here).
 * into(ImageView) starts the load: the placeholder shows at once, the URL (http
 * through java.net) or file path is read off the main thread, and on the main thread the image is
 * set, or the error image shows and the listener is told.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each into() starts a new thread and posts the result to the main thread; unlike Glide, nothing
 * is cached in memory or on disk, and an earlier load into the same ImageView is not cancelled, so
 * whichever load finishes last sets the image.
 */
public class RequestBuilder<T> {
    private final Context context;
    private final String url;
    private RequestOptions options = new RequestOptions();
    private RequestListener<Drawable> listener;

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** Transition options: the stand-in shows the image without a transition. */
    public RequestBuilder<T> transition(DrawableTransitionOptions transition) {
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    public void into(final ImageView imageView) {
        if (options.placeholderResId != 0) {
            imageView.setImageResource(options.placeholderResId);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = decode();
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = result == null && error == null
                        ? new IllegalStateException("not an image: " + url) : error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            Drawable drawable = new BitmapDrawable(context.getResources(), result);
                            imageView.setImageDrawable(drawable);
                            if (listener != null) {
                                listener.onResourceReady(drawable);
                            }
                        } else {
                            if (options.errorResId != 0) {
                                imageView.setImageResource(options.errorResId);
                            }
                            if (listener != null) {
                                listener.onLoadFailed(failure);
                            }
                        }
                    }
                });
            }
        }, "image-load").start();
    }

    /**
     * The whole file or response is decoded at full size, unlike Glide, which downsamples to the
     * target view's size.
     */
    private Bitmap decode() throws Exception {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return BitmapFactory.decodeFile(url);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
