package com.pelvivel.lw.app.config;

/**
 * 服务器环境；发布包使用 Product
 */
public enum AppEnvironmentConfig {
    Dev, Test, Uat, Product;

    public static AppEnvironmentConfig getEnvironment() {
        // Always returns Product; the other values are never returned here.
        return Product;
    }
}
