/*
 * Stand-in for Glide's drawable transition options (Glide 4 needs support libraries that are not
 * served here): crossFade() asks for a cross-fade, which the stand-in shows as a plain swap.
 */
package com.bumptech.glide.load.resource.drawable;

public class DrawableTransitionOptions {
    public DrawableTransitionOptions crossFade() {
        return this;
    }
}
