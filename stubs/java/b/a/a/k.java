/*
 * Stand-in for the image loader's request builder under its obfuscated name (b.a.a.k, the library
 * is not served here). a(ImageView) starts the load: the placeholder shows at once, the URL (http
 * through java.net) or file path is read off the main thread, and on the main thread the image is
 * set, or the error image shows and the listener is told.
 */
package b.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import b.a.a.g.RequestListener;
import b.a.a.g.e_2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class k<T> {
    private final Context context;
    private final String url;
    private e_2 options = new e_2();
    private RequestListener<Drawable> listener;

    k(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public k<T> a(e_2 options) {
        this.options = options;
        return this;
    }

    /** Transition options: the stand-in shows the image without a transition. */
    public k<T> a(b.a.a.c.d.c.c_2 transition) {
        return this;
    }

    public k<T> a(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    public void a(final ImageView imageView) {
        if (options.placeholder != 0) {
            imageView.setImageResource(options.placeholder);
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
                            if (options.error != 0) {
                                imageView.setImageResource(options.error);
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
