package com.cmcm.cmgame;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader the app registers with the game SDK.
 */
public interface IImageLoader {
    /**
     * placeHolderResId is a drawable resource to show in place of the image.
     */
    void loadImage(Context context, String url, ImageView imageView, int placeHolderResId);
}
