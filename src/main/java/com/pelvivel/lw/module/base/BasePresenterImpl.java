/*
 * Holds a view reference between attachView and detachView; mView is null outside that window.
 */
package com.pelvivel.lw.module.base;

/**
 * MVP 中的 Presenter：持有页面，页面销毁时解除
 */
public class BasePresenterImpl<V extends BaseView> {

    public V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
