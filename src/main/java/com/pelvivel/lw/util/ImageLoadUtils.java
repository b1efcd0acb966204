package com.pelvivel.lw.util;

import android.content.Context;
import android.widget.ImageView;

import com.pelvivel.mitang.R;

/**
 * 加载列表与广告图片：加载中与失败时都显示占位图
 */
public class ImageLoadUtils {

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView) {
        b.a.a.g.e_2 options = new b.a.a.g.e_2();
        options.a(R.mipmap.ad_placeholder);
        options.b(R.mipmap.ad_placeholder);
        b.a.a.c_2.a(context).a(url).a(options).a(imageView);
    }
}
