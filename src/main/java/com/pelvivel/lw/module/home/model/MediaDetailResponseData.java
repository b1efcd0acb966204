/*
 * Wraps a response code, a MediaDetailData payload and a message in public fields.
 */
package com.pelvivel.lw.module.home.model;

public class MediaDetailResponseData {

    public String code;
    public MediaDetailData data;
    public String message;

}
