/*
 * Holds one configuration record of ten fields behind getters and setters, with no logic between
 * them. id is a primitive long here, so an unset id reads 0L, whereas LotteryData keeps its id as
 * a boxed Long that reads null.
 */
package com.pelvivel.lw.module.mine.model;

public class CmGameConfigData {

    private long id;
    private String advertiserCodeId;
    private String materialName;
    private String materialUrl;
    /**
     * type, isDownload, startupNumber and watchChangeSeconds are primitive ints defaulting to 0,
     * so readers cannot tell an unset value from an explicit 0.
     */
    private int type;
    private String jumptoUrl;
    private String title;
    private int isDownload;
    private int startupNumber;
    private int watchChangeSeconds;

    public String getAdvertiserCodeId() {
        return advertiserCodeId;
    }

    public long getId() {
        return id;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public String getJumptoUrl() {
        return jumptoUrl;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public int getStartupNumber() {
        return startupNumber;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getWatchChangeSeconds() {
        return watchChangeSeconds;
    }

    public void setAdvertiserCodeId(String advertiserCodeId) {
        this.advertiserCodeId = advertiserCodeId;
    }

    /**
     * setId takes a primitive long, so passing a null Long auto-unboxes at the call site and
     * throws NullPointerException before the assignment runs.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setJumptoUrl(String jumptoUrl) {
        this.jumptoUrl = jumptoUrl;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setStartupNumber(int startupNumber) {
        this.startupNumber = startupNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWatchChangeSeconds(int watchChangeSeconds) {
        this.watchChangeSeconds = watchChangeSeconds;
    }
}
