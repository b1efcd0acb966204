/*
 * Holds a comment count together with the list position it belongs to; both start at 0 until set,
 * and nothing checks their range.
 */
package com.pelvivel.lw.module.smallvideo.model;

public class CommentCountChangedEvent {
    private int commentCount;
    private int position;

    public int getCommentCount() {
        return this.commentCount;
    }

    public int getPosition() {
        return this.position;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
