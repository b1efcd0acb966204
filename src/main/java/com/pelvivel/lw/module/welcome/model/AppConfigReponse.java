/*
 * List of config entries in a public field. It is null when the response has no data.
 */
package com.pelvivel.lw.module.welcome.model;

import java.util.List;

/**
 * 后台配置列表
 */
public class AppConfigReponse {
    public List<AppConfigBean> data;
}
