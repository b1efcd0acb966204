/*
 * ViewPager adapter that builds one ImageView per banner when a page is needed and loads its image
 * with a placeholder. A click opens the banner's jump URL through an ACTION_VIEW intent. The view
 * itself is the page key, so isViewFromObject compares by identity and destroyItem removes that
 * view.
 */
package com.pelvivel.lw.module.mine.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvivel.lw.module.mine.model.CmGameConfigData;
import com.pelvivel.lw.util.ImageLoadUtils;

import java.util.List;

/**
 * 我的页轮播图：每页一张图，点击打开它的链接
 */
public class BannerAdapter extends PagerAdapter {

    private final List<CmGameConfigData> banners;

    public BannerAdapter(List<CmGameConfigData> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // The list is held by reference; after changing it, the owner must call
        // notifyDataSetChanged.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CmGameConfigData banner = banners.get(position);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setContentDescription(banner.getTitle());
        ImageLoadUtils.loadWithPlaceholder(container.getContext(), banner.getMaterialUrl(), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page captures its own banner, so a click opens that banner's URL and not
                // one looked up by the current position.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getJumptoUrl())));
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be destroyed and rebuilt on notifyDataSetChanged, so
        // updated banners always get fresh views.
        return POSITION_NONE;
    }
}
