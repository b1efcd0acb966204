/*
 * Stand-in for Glide's request options (Glide 4 needs support libraries that are not served here):
 * the error image and the placeholder.
 */
package com.bumptech.glide.request;

public class RequestOptions {
    public int errorResId;
    public int placeholderResId;

    public RequestOptions error(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public RequestOptions placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }
}
