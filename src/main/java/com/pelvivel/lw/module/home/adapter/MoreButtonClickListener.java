/*
 * Handles a tap on an item's more icon. It records a tracking event, stores the tapped position
 * and holder on the adapter, and then opens the adapter's more-options popup.
 */
package com.pelvivel.lw.module.home.adapter;

import android.view.View;

import com.pelvivel.lw.module.home.model.HomeMedia;
import com.pelvivel.lw.niuData.NiuBuriedManager;

class MoreButtonClickListener implements View.OnClickListener {
    final VideoRecyclerViewAdapter adapter;
    final HomeMedia media;
    final int position;
    final VideoRecyclerViewAdapter.VideoViewHolder holder;

    MoreButtonClickListener(VideoRecyclerViewAdapter adapter, HomeMedia media, int position, VideoRecyclerViewAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.media = media;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        //上传点击更多图标统计 click-26
        NiuBuriedManager.getInstance().trackClickEvent("click_26", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), "点击更多图标");
        // These are stored before the finishing check, so they are updated even when the activity
        // is closing and no popup opens.
        adapter.choosedPosition = position;
        adapter.videoHolder = holder;
        if (adapter.context == null||adapter.context.isFinishing())return;
        adapter.showMorePopupWindow(position);
    }
}
