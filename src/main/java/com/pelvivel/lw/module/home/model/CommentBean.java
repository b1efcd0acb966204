/*
 * Holds one comment record as plain mutable fields, each with a getter and setter pair and no
 * validation. Every value stays null, or 0 for the time, until it is set.
 */
package com.pelvivel.lw.module.home.model;

public class CommentBean {

    private String beCmtId;
    private String cmtUserNkName;
    private String cmtUsrId;
    /**
     * ctime is a long, and the code fixes no unit or epoch for it; it reads 0 when never set.
     */
    private long ctime;
    private String ctxt;
    private String fileId;
    /**
     * The three param fields are typed Object, so any value set is stored as is, and callers must
     * cast it to the type they expect when they read it.
     */
    private Object param1;
    private Object param2;
    private Object param3;
    private String pid;
    /**
     * stars is kept as a String, not a number, so any numeric use needs parsing by the caller.
     */
    private String stars;
    private String title;

    public String getBeCmtId() {
        return beCmtId;
    }

    public String getCmtUserNkName() {
        return cmtUserNkName;
    }

    public String getCmtUsrId() {
        return cmtUsrId;
    }

    public long getCtime() {
        return ctime;
    }

    public String getCtxt() {
        return ctxt;
    }

    public String getFileId() {
        return fileId;
    }

    public Object getParam1() {
        return param1;
    }

    public Object getParam2() {
        return param2;
    }

    public Object getParam3() {
        return param3;
    }

    public String getPid() {
        return pid;
    }

    public String getStars() {
        return stars;
    }

    public String getTitle() {
        return title;
    }

    public void setBeCmtId(String beCmtId) {
        this.beCmtId = beCmtId;
    }

    public void setCmtUserNkName(String cmtUserNkName) {
        this.cmtUserNkName = cmtUserNkName;
    }

    public void setCmtUsrId(String cmtUsrId) {
        this.cmtUsrId = cmtUsrId;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setCtxt(String ctxt) {
        this.ctxt = ctxt;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setParam1(Object param1) {
        this.param1 = param1;
    }

    public void setParam2(Object param2) {
        this.param2 = param2;
    }

    public void setParam3(Object param3) {
        this.param3 = param3;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
