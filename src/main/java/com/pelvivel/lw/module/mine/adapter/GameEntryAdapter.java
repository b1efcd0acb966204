/*
 * Game row adapter: each row binds a title and a placeholder-backed image from its
 * CmGameConfigData. Every row opens GameCenterActivity, whichever game was tapped. The list passed
 * in is kept by reference.
 */
package com.pelvivel.lw.module.mine.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.lw.module.mine.activity.GameCenterActivity;
import com.pelvivel.lw.module.mine.model.CmGameConfigData;
import com.pelvivel.mitang.R;
import com.pelvivel.lw.util.ImageLoadUtils;

import java.util.List;

/**
 * 我的页游戏中心的横排游戏：图片与标题，点击进入游戏中心
 */
public class GameEntryAdapter extends RecyclerView.Adapter<GameEntryAdapter.Holder> {

    private final List<CmGameConfigData> games;

    public GameEntryAdapter(List<CmGameConfigData> games) {
        this.games = games;
    }

    @Override
    public int getItemCount() {
        // Counts the list as it is now, so items the owner adds appear after a notify call.
        return games.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CmGameConfigData game = games.get(position);
        holder.title.setText(game.getTitle());
        ImageLoadUtils.loadWithPlaceholder(holder.itemView.getContext(), game.getMaterialUrl(), holder.image);
        // A new listener is set on each bind; it ignores the game and position and always starts
        // GameCenterActivity from the row's context.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), GameCenterActivity.class));
            }
        });
    }

    /**
     * Finds the image and title views once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.game_entry_image);
            title = itemView.findViewById(R.id.game_entry_title);
        }
    }
}
