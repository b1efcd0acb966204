/*
 * Handles a user's dislike of a list row. For a logged-in user and a video-cover item it sends
 * updateVideoConnection with the item's id; otherwise it shows the delete tip. In every case it
 * then tells the fragment to refresh the row at that position.
 */
package com.pelvivel.lw.module.smallvideo.fragment;

import com.pelvivel.lw.business.smallvideo.SmallVideoManager;
import com.pelvivel.lw.business.smallvideo.adapter.videolist.OnDisinclinationListener;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoListData;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.mitang.R;

class VideoDeleteListener implements OnDisinclinationListener {
    final SmallVideoFragment fragment;

    VideoDeleteListener(SmallVideoFragment smallVideoFragment) {
        this.fragment = smallVideoFragment;
    }

    @Override
    public void onDisinclination(Object item, int position) {
        LogUtils.debug(SmallVideoFragment.TAG, "onDisinclination:" + position);
        if (!(item instanceof SmallVideoListData.VideoCoverInfo)) {
            ToastUtils.show(this.fragment.getString(R.string.delete_video_tip));
        } else if (UserHelper.isLoggedIn()) {
            SmallVideoManager.INSTANCE.updateVideoConnection(((SmallVideoListData.VideoCoverInfo) item).getId(), 2, 2, true);
        } else {
            ToastUtils.show(this.fragment.getString(R.string.delete_video_tip));
        }
        // Runs after every branch, so the row is refreshed even when no request was sent.
        this.fragment.notifyListViewChanged(position);
    }
}
