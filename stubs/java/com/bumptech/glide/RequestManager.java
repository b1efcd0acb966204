/*
 * Stand-in for Glide's request manager (Glide 4 needs support libraries that are not served here):
 * load(url) starts a request for that URL or file path.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(context, url);
    }
}
