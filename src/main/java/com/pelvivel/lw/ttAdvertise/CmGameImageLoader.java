package com.pelvivel.lw.ttAdvertise;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import b.a.a.c_2;
import b.a.a.g.e_2;
import b.a.a.k;

import com.cmcm.cmgame.r;

/**
 * 游戏SDK使用的图片加载类
 */
public class CmGameImageLoader implements r {
    /**
     * Loads an image for the game SDK, showing the placeholder resource until the url has loaded.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeHolderResId) {
        e_2 options = new e_2();
        options.b(placeHolderResId);
        k<Drawable> requestBuilder = c_2.b(context)
                .a(url);
        // The options must be applied before the target is set, since setting the target starts
        // the load.
        requestBuilder.a(options);
        requestBuilder.a(imageView);
    }
}
