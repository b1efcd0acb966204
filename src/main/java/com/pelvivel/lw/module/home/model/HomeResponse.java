/*
 * Wraps a response made of a code string, a list of HomeMedia and a message.
 */
package com.pelvivel.lw.module.home.model;

import java.util.List;

public class HomeResponse {

    private String message;
    public String code;
    public List<HomeMedia> data;
}
