package com.pelvivel.lw.module.smallvideo.model;

/**
 * One row of the small-video list: a SmallVideoListData.VideoCoverInfo or an ad.
 */
public class VideoOrAdData {
    /**
     * Set once in the constructor and never replaced.
     */
    private final Object data;

    public VideoOrAdData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
