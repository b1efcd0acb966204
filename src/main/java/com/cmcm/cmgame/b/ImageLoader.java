package com.cmcm.cmgame.b;

import android.content.Context;
import android.widget.ImageView;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.IImageLoader;

/**
 * Loads the SDK's images through the loader the app registered; without one the placeholder shows.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView, int placeHolderResId) {
        IImageLoader loader = CmGameSdk.getImageLoader();
        // With no registered loader the placeholder shows and the url is never fetched.
        if (loader != null) {
            loader.loadImage(context, url, imageView, placeHolderResId);
        } else {
            imageView.setImageResource(placeHolderResId);
        }
    }
}
