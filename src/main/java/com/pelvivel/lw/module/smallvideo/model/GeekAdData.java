/*
 * Plain holder for an ad record, with one getter and one setter per field and no checks or derived
 * values. Unset int fields read as 0 and object fields as null, so a 0 can't be told apart from a
 * value that was never set.
 */
package com.pelvivel.lw.module.smallvideo.model;

import java.util.Date;

public class GeekAdData {
    /**
     * The int fields take any value, negative included, since no setter checks its argument.
     */
    private int activiteDay;
    private String advertiserCodeId;
    private String createBy;
    /**
     * createTime and updateTime are java.util.Date objects held by reference. Setters store the
     * caller's Date and getters return that same object, so changing it later also changes this
     * record.
     */
    private Date createTime;
    private int dayMaxLotteryTimes;
    /**
     * enable, isDownload, type and userScope are ints, not booleans or enums, and nothing here
     * gives meaning to particular values.
     */
    private int enable;
    private int id;
    private int isDownload;
    /**
     * Both URL fields are kept as raw strings with no parsing and may be null.
     */
    private String jumptoUrl;
    private String materialName;
    private String materialUrl;
    private int playProgress;
    private int startupNumber;
    private String title;
    private int type;
    private String updateBy;
    private Date updateTime;
    private int userScope;
    private int videoClickTimes;
    private int watchChangeSeconds;
    private int watchSeconds;

    /**
     * activiteDay keeps this spelling in both accessor names.
     */
    public int getActiviteDay() {
        return this.activiteDay;
    }

    public String getAdvertiserCodeId() {
        return this.advertiserCodeId;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public int getDayMaxLotteryTimes() {
        return this.dayMaxLotteryTimes;
    }

    public int getEnable() {
        return this.enable;
    }

    /**
     * id is an int here, while the video models in this package keep their ids as Strings.
     */
    public int getId() {
        return this.id;
    }

    public int getIsDownload() {
        return this.isDownload;
    }

    public String getJumptoUrl() {
        return this.jumptoUrl;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public String getMaterialUrl() {
        return this.materialUrl;
    }

    public int getPlayProgress() {
        return this.playProgress;
    }

    public int getStartupNumber() {
        return this.startupNumber;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public int getUserScope() {
        return this.userScope;
    }

    public int getVideoClickTimes() {
        return this.videoClickTimes;
    }

    public int getWatchChangeSeconds() {
        return this.watchChangeSeconds;
    }

    public int getWatchSeconds() {
        return this.watchSeconds;
    }

    public void setActiviteDay(int activiteDay) {
        this.activiteDay = activiteDay;
    }

    public void setAdvertiserCodeId(String advertiserCodeId) {
        this.advertiserCodeId = advertiserCodeId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Keeps the given Date as is, null included.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDayMaxLotteryTimes(int dayMaxLotteryTimes) {
        this.dayMaxLotteryTimes = dayMaxLotteryTimes;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setId(int id) {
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

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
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

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserScope(int userScope) {
        this.userScope = userScope;
    }

    public void setVideoClickTimes(int videoClickTimes) {
        this.videoClickTimes = videoClickTimes;
    }

    public void setWatchChangeSeconds(int watchChangeSeconds) {
        this.watchChangeSeconds = watchChangeSeconds;
    }

    public void setWatchSeconds(int watchSeconds) {
        this.watchSeconds = watchSeconds;
    }
}
