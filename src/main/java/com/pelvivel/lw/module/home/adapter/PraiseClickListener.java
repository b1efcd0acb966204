/*
 * Toggles a video's liked state when tapped. The local database picks the branch. The like record
 * is then added or deleted, and the icon, the media's flag and count, and the count colour are
 * updated. Last, the adapter sends the change to the server.
 */
package com.pelvivel.lw.module.home.adapter;

import android.view.View;

import com.pelvivel.lw.module.database.DataBaseManager;
import com.pelvivel.lw.module.home.model.HomeMedia;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.mitang.R;

class PraiseClickListener implements View.OnClickListener {
    final VideoRecyclerViewAdapter adapter;
    final HomeMedia media;
    final VideoRecyclerViewAdapter.VideoViewHolder holder;

    PraiseClickListener(VideoRecyclerViewAdapter adapter, HomeMedia media, VideoRecyclerViewAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int color;
        int direction;
        // The database row, not the media's praise flag, decides whether this tap likes or
        // unlikes.
        if (DataBaseManager.INSTANCE.isPraiseInDB(media.getId())) {
            //点赞视频已经存在数据库，执行的是取消点赞逻辑操作
            DataBaseManager.INSTANCE.delete(adapter.createPraiseBean(media));
            holder.praiseIcon.setImageResource(R.mipmap.dianzan_weidian);
            color = R.color.color_333333;
            direction = -1;
            media.setPraise(false);
        } else {
            //点赞视频还未存入数据库，执行的是点赞操作
            DataBaseManager.INSTANCE.add(adapter.createPraiseBean(media));
            // Only the like branch sends a tracking event; unliking sends none.
            holder.praiseIcon.setImageResource(R.mipmap.dianzan_yizan);
            color = R.color.color_F89744;
            direction = 1;
            media.setPraise(true);
            //上传点赞统计 click-1
            NiuBuriedManager.getInstance().trackClickEvent("click_1", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), "视频点赞");
        }
        // The like count is an int and is always adjusted, unlike the string collect count: 5
        // becomes 6 on like and 4 on unlike.
        media.setGiveThumbsNums(media.getGiveThumbsNums() + direction);
        holder.praiseCount.setText(media.getGiveThumbsNums() + "");
        // Orange marks a liked state and dark grey an unliked one, matching the icon set above.
        holder.praiseCount.setTextColor(adapter.context.getResources().getColor(color));
        //上传点赞或取消点赞接口
        adapter.praiseOrNotPraise(media);
    }
}
