/*
 * Lets the game SDK load images through Glide by implementing its IImageLoader callback.
 * TTAdManagerHolder passes an instance of it to CmGameSdk.init.
 */
package com.pelvivel.lw.ttAdvertise;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.cmcm.cmgame.IImageLoader;

/**
 * 游戏SDK使用的图片加载类
 */
public class CmGameImageLoader implements IImageLoader {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeHolderResId) {
        RequestOptions options = new RequestOptions();
        // The placeholder resource is shown in the ImageView until the URL loads.
        options.placeholder(placeHolderResId);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(url);
        requestBuilder.apply(options);
        // into() starts the load, so the options must be applied before this call.
        requestBuilder.into(imageView);
    }
}
