/*
 * Two mutable static page-size values, each starting at 10.
 */
package com.pelvivel.lw.constants;

/**
 * 分页大小，启动时可由后台配置覆盖
 */
public class APIConfig {
    public static int SMALL_DEFAULT_PAGE_SIZE = 10;
    public static int HOME_DEFAULT_PAGE_SIZE = 10;
}
