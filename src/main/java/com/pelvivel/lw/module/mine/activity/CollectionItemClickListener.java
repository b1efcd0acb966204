/*
 * Turns a tap on a collection row into playback: it looks up the row's item in the activity's
 * adapter by position and passes it to startVideoPlay.
 */
package com.pelvivel.lw.module.mine.activity;

import android.view.View;

import com.pelvivel.lw.module.mine.adapter.CollectionAdapter;
import com.pelvivel.lw.module.mine.model.MyCollectionBean;
import com.pelvivel.lw.util.LogUtils;

class CollectionItemClickListener implements CollectionAdapter.OnItemClickListener {
    final CollectionsActivity activity;

    CollectionItemClickListener(CollectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        LogUtils.d(CollectionsActivity.TAG, "OnClickItem position: " + position);
        MyCollectionBean.DataBean item = this.activity.collectionAdapter.getItem(position);
        // A null item from the adapter ends the click without starting playback.
        if (item == null) {
            return;
        }

        this.activity.startVideoPlay(item);
    }
}
