/*
 * Stand-in for Glide's entry (Glide 4 needs support libraries that are not served here):
 * with(context) gives a request manager.
 */
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    /**
     * Each call makes a new manager tied to no lifecycle, unlike Glide, which binds requests to
     * the context's lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
