/*
 * Carries one ad entry: a title, a jump target, a material URL and name, a numeric id, an
 * advertiser code and a download flag. Plain accessors store and return each value unchanged.
 */
package com.pelvivel.lw.module.home.model;

public class GeekAdBean {

    private String title;
    private String jumptoUrl;
    private String materialUrl;
    private String materialName;
    /**
     * id is a primitive int, so a missing id cannot be told apart from 0.
     */
    private int id;
    private String advertiserCodeId;
    /**
     * isDownload is an int rather than a boolean, so the code places no limit on its values; a
     * bean where it was never set reads 0.
     */
    private int isDownload;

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

    public String getTitle() {
        return title;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
