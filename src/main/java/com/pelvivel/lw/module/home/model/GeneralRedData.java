/*
 * Holds one entry with the same ad fields as GeekAdBean plus an int type. The fields are exposed
 * through plain getters and setters that store values unchanged.
 */
package com.pelvivel.lw.module.home.model;

public class GeneralRedData {
    /**
     * id is a boxed Long, unlike the int id in GeekAdBean, so it is null until set and getId can
     * return null. Unboxing that null into a long throws NullPointerException.
     */
    private Long id;
    private String title;
    private String materialName;
    private String materialUrl;
    private String jumptoUrl;
    /**
     * type is an int that defaults to 0; the code gives no meaning to its values.
     */
    private int type;
    private String advertiserCodeId;
    private int isDownload;

    public String getAdvertiserCodeId() {
        return advertiserCodeId;
    }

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

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAdvertiserCodeId(String advertiserCodeId) {
        this.advertiserCodeId = advertiserCodeId;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
