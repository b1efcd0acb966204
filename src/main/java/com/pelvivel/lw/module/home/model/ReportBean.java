/*
 * Holds one report option: an int id, a display name, a code string and an int sequence, each with
 * a plain getter and setter.
 */
package com.pelvivel.lw.module.home.model;

public class ReportBean {
    private int id;
    private String reportName;
    private String reportCode;
    /**
     * seq defaults to 0, so entries where it was never set all share the same sequence value.
     */
    private int seq;

    public int getId() {
        return id;
    }

    public String getReportCode() {
        return reportCode;
    }

    public String getReportName() {
        return reportName;
    }

    public int getSeq() {
        return seq;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
