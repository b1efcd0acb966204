/*
 * Tracks which list rows a scroll gesture passes over and reports them. onScrolled records the
 * direction from dy, and the start of a drag saves the visible range into the fragment. When the
 * scroll comes to rest, that range is extended on the side it moved toward, and the id and title
 * of each video row in it are gathered before an upload is sent. All state lives in fragment
 * fields, so this listener and the fragment share one set of positions, lists and flags.
 */
package com.pelvivel.lw.module.smallvideo.fragment;

import android.support.v7.widget.RecyclerView;

import com.pelvivel.lw.business.smallvideo.SmallVideoManager;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoListData;
import com.pelvivel.lw.util.LogUtils;

class ScrollListener extends RecyclerView.OnScrollListener {
    final SmallVideoFragment fragment;

    ScrollListener(SmallVideoFragment smallVideoFragment) {
        this.fragment = smallVideoFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (this.fragment.layoutManager != null) {
            // States 1 and 0 are RecyclerView's dragging and idle states. The settling state 2 is
            // ignored, so a fling is reported only once it stops.
            if (newState == 1) {
                // Scroll started: remember the visible range once
                this.fragment.showMediaIds.clear();
                this.fragment.showMediaTitles.clear();
                // onceScroll stops a second drag within the same gesture, such as one begun while
                // the list is still settling, from moving the saved start range.
                if (!this.fragment.onceScroll) {
                    this.fragment.firstItemPosition = this.fragment.layoutManager.findFirstVisibleItemPosition();
                    this.fragment.lastItemPosition = this.fragment.layoutManager.findLastVisibleItemPosition();
                    this.fragment.onceScroll = true;
                }
            } else if (newState == 0) {
                // Scroll stopped: collect the videos passed over and report them
                this.fragment.onceScroll = false;
                // Only the edge in the scroll direction moves. For example, with rows 3..5 visible
                // at the start and 10..12 at rest after scrolling forward, first stays 3 and last
                // becomes 12, giving rows 3 to 12.
                if (this.fragment.isUpScroll) {
                    this.fragment.lastItemPosition = this.fragment.layoutManager.findLastVisibleItemPosition();
                } else {
                    this.fragment.firstItemPosition = this.fragment.layoutManager.findFirstVisibleItemPosition();
                }
                // Both ends must be valid (not -1), last must be strictly greater than first, and
                // the span must be at most 100 rows. A single row where first equals last is
                // therefore skipped, and in every failing case nothing is collected or uploaded.
                if (this.fragment.firstItemPosition >= 0 && this.fragment.lastItemPosition >= 0 && this.fragment.lastItemPosition > this.fragment.firstItemPosition && this.fragment.lastItemPosition - this.fragment.firstItemPosition <= 100) {
                    for (int position = this.fragment.firstItemPosition; position <= this.fragment.lastItemPosition; position++) {
                        LogUtils.debug(SmallVideoFragment.TAG, "new state---->i" + position);
                        // The size check keeps positions past the end of the manager's list from
                        // being read, and the instanceof test skips entries whose data is not a
                        // video cover.
                        if (position < SmallVideoManager.INSTANCE.getVideoList().size() && (SmallVideoManager.INSTANCE.getVideoList().get(position).getData() instanceof SmallVideoListData.VideoCoverInfo)) {
                            SmallVideoListData.VideoCoverInfo videoCoverInfo = (SmallVideoListData.VideoCoverInfo) SmallVideoManager.INSTANCE.getVideoList().get(position).getData();
                            this.fragment.showMediaIds.add(videoCoverInfo.getId());
                            this.fragment.showMediaTitles.add(videoCoverInfo.getTitle());
                        }
                    }
                    // The lists are filled before the upload call, and the event key depends on
                    // the direction recorded by onScrolled.
                    if (this.fragment.isUpScroll) {
                        this.fragment.uploadNiuBuriedData("click_7", "上划");
                    } else {
                        this.fragment.uploadNiuBuriedData("click_6", "下划");
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of 0 counts as the forward direction.
        if (dy >= 0) {
            this.fragment.isUpScroll = true;
        } else {
            this.fragment.isUpScroll = false;
        }
    }
}
