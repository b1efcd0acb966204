/*
 * Toggles a video's collected state when tapped. The local database decides which way the toggle
 * goes. The record is then deleted or added, and the icon, count, text colour, the media's flag
 * and a toast are updated. Last, the adapter sends the change to the server.
 */
package com.pelvivel.lw.module.home.adapter;

import android.view.View;

import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.lw.module.database.DataBaseManager;
import com.pelvivel.lw.module.home.model.HomeMedia;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.mitang.R;

class CollectClickListener implements View.OnClickListener {
    final VideoRecyclerViewAdapter adapter;
    final HomeMedia media;
    final VideoRecyclerViewAdapter.VideoViewHolder holder;

    CollectClickListener(VideoRecyclerViewAdapter adapter, HomeMedia media, VideoRecyclerViewAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int color;
        int direction;
        // The database row, not the media's own collect flag, picks the branch, so the two can't
        // disagree on which way the toggle goes.
        if (DataBaseManager.INSTANCE.isCollectionVideoInDB(media.getId())) {
            DataBaseManager.INSTANCE.delete(adapter.createCollectBean(media));
            holder.collectIcon.setImageResource(R.mipmap.shoucang);
            color = R.color.color_333333;
            // The direction of -1 or +1 is applied to the displayed count below.
            direction = -1;
            media.setCollect(false);
            ToastUtils.show(adapter.context, adapter.context.getString(R.string.cancle_collect));
        } else {
            //上传收藏统计 click-2
            NiuBuriedManager.getInstance().trackClickEvent("click_2", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), "收藏");
            DataBaseManager.INSTANCE.add(adapter.createCollectBean(media));
            holder.collectIcon.setImageResource(R.mipmap.shoucang_yishouc);
            color = R.color.color_F89744;
            direction = 1;
            media.setCollect(true);
            ToastUtils.show(adapter.context, adapter.context.getString(R.string.collect_success));
        }
        // The collected count is held as a string and is changed only when it is numeric: "12"
        // becomes "13" on collect and "11" on uncollect. Any other value is left as shown.
        if (ClickUtils.isNumeric(media.getHasBeenCollected())) {
            int collectData = Integer.parseInt(media.getHasBeenCollected());
            media.setHasBeenCollected((collectData+direction)+"");
            holder.collectCount.setText(media.getHasBeenCollected());
        }
        // The colour is set even when the count text was left alone, so the highlight always
        // follows the new state.
        holder.collectCount.setTextColor(adapter.context.getResources().getColor(color));
        //上传收藏和取消收藏接口
        adapter.collectOrNotCollect(media,1);
    }
}
