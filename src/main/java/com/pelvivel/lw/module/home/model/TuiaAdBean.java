/*
 * Holds one ad record: a landing URL, an extra title and description, an id string, and two URLs
 * for exposure and click reporting. Plain accessors store each value as given.
 */
package com.pelvivel.lw.module.home.model;

public class TuiaAdBean {
    private String activityUrl;
    private String extTitle;
    private String extDesc;
    private String sckId;
    /**
     * reportExposureUrl and reportClickUrl are only held here; this class makes no network
     * request, and each stays null until its setter runs.
     */
    private String reportExposureUrl;
    private String reportClickUrl;

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getExtDesc() {
        return extDesc;
    }

    public String getExtTitle() {
        return extTitle;
    }

    public String getReportClickUrl() {
        return reportClickUrl;
    }

    public String getReportExposureUrl() {
        return reportExposureUrl;
    }

    public String getSckId() {
        return sckId;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setExtDesc(String extDesc) {
        this.extDesc = extDesc;
    }

    public void setExtTitle(String extTitle) {
        this.extTitle = extTitle;
    }

    public void setReportClickUrl(String reportClickUrl) {
        this.reportClickUrl = reportClickUrl;
    }

    public void setReportExposureUrl(String reportExposureUrl) {
        this.reportExposureUrl = reportExposureUrl;
    }

    public void setSckId(String sckId) {
        this.sckId = sckId;
    }
}
