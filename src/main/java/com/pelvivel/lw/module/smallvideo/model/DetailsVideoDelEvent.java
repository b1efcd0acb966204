/*
 * Carries the id of one video, as given, in a public field.
 */
package com.pelvivel.lw.module.smallvideo.model;

public class DetailsVideoDelEvent {
    public String videoId;

    public DetailsVideoDelEvent(String videoId) {
        this.videoId = videoId;
    }
}
