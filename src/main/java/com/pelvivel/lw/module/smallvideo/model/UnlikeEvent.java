/*
 * Holds a code, message and untyped data payload together with a connection-type int and a like
 * flag. The flag's accessors are isLike() and setLike.
 */
package com.pelvivel.lw.module.smallvideo.model;

public class UnlikeEvent {
    private String code;
    private int connectType;
    /**
     * data is a plain Object, so a reader must test its type before casting it.
     */
    private Object data;
    private boolean isLike;
    private String message;

    public String getCode() {
        return this.code;
    }

    public int getConnectType() {
        return this.connectType;
    }

    public Object getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isLike() {
        return this.isLike;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
