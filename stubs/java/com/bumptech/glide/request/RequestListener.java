/*
 * Stand-in for Glide's request listener (Glide 4 needs support libraries that are not served
 * here): told on the main thread whether the image loaded.
 */
package com.bumptech.glide.request;

/**
 * Simpler than Glide's listener, whose methods take more arguments and return a boolean.
 */
public interface RequestListener<R> {
    void onLoadFailed(Exception e);

    void onResourceReady(R resource);
}
