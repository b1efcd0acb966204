/*
 * Holds one startup ad entry: a type, a title, jump and material fields, a startup count, an id,
 * two int flags, a download flag and an advertiser code. All of them are set and read through
 * plain accessors without checks.
 */
package com.pelvivel.lw.module.home.model;

public class StartAdBean {

    /**
     * type, startupNumber, id, showFlag, singFlag and isDownload are primitive ints, so a bean
     * built without them reads 0 for each rather than null.
     */
    private int type;
    private String title;
    private String jumptoUrl;
    private String materialUrl;
    private String materialName;
    private int startupNumber;
    private int id;
    /**
     * showFlag and singFlag are separate ints; the code does not limit them to 0 and 1 and does
     * not link one to the other.
     */
    private int showFlag;
    private int singFlag;
    private int isDownload;
    /**
     * advertiserCodeId is a String here, unlike the int used in HomeWelfareData.
     */
    private String advertiserCodeId;

    public String getAdvertiserCodeId() {
        return advertiserCodeId;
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

    public int getShowFlag() {
        return showFlag;
    }

    public int getSingFlag() {
        return singFlag;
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

    public void setAdvertiserCodeId(String advertiserCodeId) {
        this.advertiserCodeId = advertiserCodeId;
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

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public void setSingFlag(int singFlag) {
        this.singFlag = singFlag;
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
}
