/*
 * Holds one welfare entry: ad-style material and jump fields, a type, and several int counters and
 * limits for watching, startup counts, clicks and lottery times, plus a float named sacle and an
 * enable flag. Every field has a getter and setter that copy the value in and out with no checks
 * or derived values, so nothing here keeps the counters consistent with each other.
 */
package com.pelvivel.lw.module.home.model;

public class HomeWelfareData {

    /**
     * id is a boxed Long and is null until set, while every other numeric field is a primitive
     * that starts at 0 or 0.0f.
     */
    private Long id;
    private String title;
    private String materialName;
    private String materialUrl;
    private String jumptoUrl;
    private int type;
    private int isDownload;
    /**
     * watchSeconds and watchChangeSeconds are plain ints with no unit conversion here; both
     * default to 0.
     */
    private int watchSeconds;
    private int watchChangeSeconds;
    private int watchNum;
    private int startupNumber;
    /**
     * isComplete and enable are ints, not booleans, and the code does not limit them to 0 and 1.
     */
    private int isComplete;
    private int dayMaxLotteryTimes;
    private int videoClickTimes;
    /**
     * sacle is a float, so a value such as 0.1 is stored only approximately; compare it with a
     * tolerance rather than with ==.
     */
    private float sacle;
    /**
     * advertiserCodeId is an int here but a String in GeekAdBean, GeneralRedData, StartAdBean and
     * StartPlayAd. Moving a value between these classes needs a conversion.
     */
    private int advertiserCodeId;
    private int enable;

    public int getAdvertiserCodeId() {
        return advertiserCodeId;
    }

    public int getDayMaxLotteryTimes() {
        return dayMaxLotteryTimes;
    }

    public int getEnable() {
        return enable;
    }

    public Long getId() {
        return id;
    }

    public int getIsComplete() {
        return isComplete;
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

    public float getSacle() {
        return sacle;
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

    public int getVideoClickTimes() {
        return videoClickTimes;
    }

    public int getWatchChangeSeconds() {
        return watchChangeSeconds;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public int getWatchSeconds() {
        return watchSeconds;
    }

    public void setAdvertiserCodeId(int advertiserCodeId) {
        this.advertiserCodeId = advertiserCodeId;
    }

    public void setDayMaxLotteryTimes(int dayMaxLotteryTimes) {
        this.dayMaxLotteryTimes = dayMaxLotteryTimes;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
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

    public void setSacle(float sacle) {
        this.sacle = sacle;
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

    public void setVideoClickTimes(int videoClickTimes) {
        this.videoClickTimes = videoClickTimes;
    }

    public void setWatchChangeSeconds(int watchChangeSeconds) {
        this.watchChangeSeconds = watchChangeSeconds;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public void setWatchSeconds(int watchSeconds) {
        this.watchSeconds = watchSeconds;
    }
}
