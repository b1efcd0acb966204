/*
 * Holds one lottery configuration of nine fields through getters and setters with no logic. id is
 * a boxed Long, so it reads null until set, unlike the primitive long id in CmGameConfigData.
 */
package com.pelvivel.lw.module.mine.model;

public class LotteryData {

    /**
     * Because id is a boxed Long, compare ids with equals: == on two Long objects compares
     * references and can give false for equal values outside the cached range -128 to 127.
     */
    private Long id;
    private String advertiserCodeId;
    private String materialName;
    private String materialUrl;
    private String jumptoUrl;
    private String title;
    private int isDownload;
    /**
     * dayMaxLotteryTimes and ownerLotteryTimes are stored independently and are not related to
     * each other here, so any bound between them is up to the caller.
     */
    private int dayMaxLotteryTimes;
    private int ownerLotteryTimes;

    public String getAdvertiserCodeId() {
        return advertiserCodeId;
    }

    public int getDayMaxLotteryTimes() {
        return dayMaxLotteryTimes;
    }

    /**
     * getId can return null, so unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public Long getId() {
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

    public int getOwnerLotteryTimes() {
        return ownerLotteryTimes;
    }


    public String getTitle() {
        return title;
    }

    public void setAdvertiserCodeId(String advertiserCodeId) {
        this.advertiserCodeId = advertiserCodeId;
    }

    public void setDayMaxLotteryTimes(int dayMaxLotteryTimes) {
        this.dayMaxLotteryTimes = dayMaxLotteryTimes;
    }

    public void setId(Long id) {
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

    public void setOwnerLotteryTimes(int ownerLotteryTimes) {
        this.ownerLotteryTimes = ownerLotteryTimes;
    }


    public void setTitle(String title) {
        this.title = title;
    }
}
