/*
 * Holds one ad configuration entry: audit fields for who created and updated it and when, the
 * shared ad fields for title, material, jump target and advertiser code, and int settings for
 * type, download, watch time, startup count, click count, daily lottery limit and enable. Every
 * field has a getter and setter that store values unchanged, so no rule between the settings is
 * enforced here.
 */
package com.pelvivel.lw.module.home.model;

public class StartPlayAd {

    private String createBy;
    /**
     * createTime and updateTime are plain Strings, so this class does no date parsing or ordering.
     * Comparing them as strings orders them correctly only if their text format sorts that way.
     */
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * id is a primitive int, whereas HomeWelfareData and GeneralRedData use a Long id. Passing a
     * null Long into setId throws NullPointerException on unboxing.
     */
    private int id;
    private String title;
    private String materialName;
    private String materialUrl;
    private String jumptoUrl;
    private int type;
    private int isDownload;
    /**
     * watchSeconds, watchChangeSeconds, videoClickTimes, startupNumber and dayMaxLotteryTimes
     * match HomeWelfareData by name and type. This class lacks the watchNum, isComplete and sacle
     * fields that class also has.
     */
    private int watchSeconds;
    private int watchChangeSeconds;
    private int startupNumber;
    private int videoClickTimes;
    private int dayMaxLotteryTimes;
    /**
     * enable is an int, not a boolean, and reads 0 in a bean where it was never set.
     */
    private int enable;
    private String advertiserCodeId;

    public String getAdvertiserCodeId() {
        return advertiserCodeId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDayMaxLotteryTimes() {
        return dayMaxLotteryTimes;
    }

    public int getEnable() {
        return enable;
    }

    public int getId() {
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

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVideoClickTimes() {
        return videoClickTimes;
    }

    public int getWatchChangeSeconds() {
        return watchChangeSeconds;
    }

    public int getWatchSeconds() {
        return watchSeconds;
    }

    public void setAdvertiserCodeId(String advertiserCodeId) {
        this.advertiserCodeId = advertiserCodeId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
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

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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
