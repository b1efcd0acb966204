/*
 * Removes a feed item when the user picks a named reason in the dislike dialog, and tells the
 * RecyclerView about the removal.
 */
package com.pelvivel.lw.module.home.adapter;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.pelvivel.lw.module.widget.HomeDislikeDialog;

class DislikeItemClickListener implements HomeDislikeDialog.OnDislikeItemClick {
    final VideoRecyclerViewAdapter adapter;
    final int position;

    DislikeItemClickListener(VideoRecyclerViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(FilterWord filterWord) {
        if (filterWord.getName() != null) {
            if (position >= 0 && position < adapter.data.size()) {
                adapter.data.remove(position);
                adapter.notifyItemRemoved(position);//刷新被删除的地方
                // Later items shift up, so they are rebound from the removed index to the end. For
                // a list of 10 with index 2 removed, 7 items rebind, starting at 2.
                adapter.notifyItemRangeChanged(position, adapter.data.size() - position); //刷新被删除数据，以及其后面的数据
            }
        }
    }
}
