/*
 * Loads a URL into an ImageView with Glide, showing the same ad placeholder while loading and on
 * error.
 */
package com.pelvivel.lw.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.mitang.R;

/**
 * 加载列表与广告图片：加载中与失败时都显示占位图
 */
public class ImageLoadUtils {

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ad_placeholder);
        options.placeholder(R.mipmap.ad_placeholder);
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier request on the same view.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
