/*
 * Wraps a response code, a message and a list of ReportBean entries in public fields.
 */
package com.pelvivel.lw.module.home.model;

import java.util.List;

public class ReportBeanResponse {

    public String code;
    public String message;
    public List<ReportBean> data;
}
