package com.pelvivel.lw.module.base;

/**
 * MVP 中的页面
 */
public interface BaseView {
}
