/*
 * History row adapter whose layout resource is chosen by the caller, so the same binding works for
 * any layout containing history_cover and history_title. A tap passes the tapped item to
 * WatchHistoryActivity.startVideoPlay. The list is kept by reference, so the owner refills it in
 * place and notifies.
 */
package com.pelvivel.lw.module.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.lw.module.mine.activity.WatchHistoryActivity;
import com.pelvivel.lw.module.mine.model.HistoryBean;
import com.pelvivel.mitang.R;
import com.pelvivel.lw.util.ImageLoadUtils;

import java.util.List;

/**
 * 观看历史：封面与标题，点击播放；观看历史页用竖排的行，我的页用横排的卡片
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    private final List<HistoryBean.DataBean> list;
    /**
     * Inflated for every row; the watch history screen passes R.layout.item_history.
     */
    private final int layoutRes;

    public HistoryAdapter(List<HistoryBean.DataBean> list, int layoutRes) {
        this.list = list;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final and captured, so the click listener opens the item bound now, not one looked up
        // later by position.
        final HistoryBean.DataBean item = list.get(position);
        holder.title.setText(item.getTitle());
        ImageLoadUtils.loadWithPlaceholder(holder.itemView.getContext(), item.getCoverImage(), holder.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchHistoryActivity.startVideoPlay(v.getContext(), item);
            }
        });
    }

    /**
     * A layout missing either id leaves that field null, and binding then throws.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.history_cover);
            title = itemView.findViewById(R.id.history_title);
        }
    }
}
