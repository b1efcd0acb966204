/*
 * Tells DiffUtil how the adapter's old and new node lists relate. Nodes match by uuid and count as
 * changed only when their last-played flag differs. Such a change is delivered as a Bundle payload
 * instead of a full rebind.
 */
package com.cmcm.cmgame.d;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;

import java.util.List;

/**
 * Diff callback used by the adapter. The list sizes treat null as empty; the other methods compare
 * items and build payloads.
 */
public class GameClassifyDiffCallback extends DiffUtil.Callback {

    private List<GameClassifyNode> oldList;
    private List<GameClassifyNode> newList;

    public GameClassifyDiffCallback(List<GameClassifyNode> oldList, List<GameClassifyNode> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return this.oldList != null ? oldList.size() : 0;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The payload carries the new node's flag as 1 or -1; the adapter's payload bind sets
        // lastPlayed only when it reads 1, so -1 clears it.
        GameClassifyNode node = newList.get(newItemPosition);
        Bundle bundle = new Bundle();
        if (node.isLastPlayed()) {
            bundle.putInt("key_show_last_play_game", 1);
        } else {
            bundle.putInt("key_show_last_play_game", -1);
        }
        return bundle;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GameClassifyNode oldNode = oldList.get(oldItemPosition);
        GameClassifyNode newNode = newList.get(newItemPosition);
        // Only the last-played flag is compared, so a change to a title or game info alone
        // dispatches no update.
        return oldNode.isLastPlayed() == newNode.isLastPlayed();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        GameClassifyNode oldNode = oldList.get(oldItemPosition);
        GameClassifyNode newNode = newList.get(newItemPosition);
        // TextUtils.equals treats two null uuids as equal, so such nodes pair up as the same item.
        return TextUtils.equals(oldNode.getUuid(), newNode.getUuid());
    }
}
