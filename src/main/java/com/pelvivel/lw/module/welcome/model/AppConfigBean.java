/*
 * Model for one server config entry, a code and its value, both strings. Getters only, so the
 * fields are filled reflectively.
 */
package com.pelvivel.lw.module.welcome.model;

/**
 * 一项后台配置：配置编码与值
 */
public class AppConfigBean {
    private String confCode;
    private String confValue;

    public String getConfCode() {
        return confCode;
    }

    public String getConfValue() {
        return confValue;
    }
}
