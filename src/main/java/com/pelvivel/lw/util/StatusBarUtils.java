/*
 * Status bar helpers: reading the system status bar height, setting a view's height, and hiding a
 * placeholder view.
 */
package com.pelvivel.lw.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态栏占位视图工具
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen named status_bar_height at runtime. It returns 0 when the
        // resource id is not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view with no layout params yet gets plain params at full width and the given
            // height.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        // Reassigning the params makes the view request a new layout, so the height change takes
        // effect.
        view.setLayoutParams(params);
    }

    /**
     * 页面不延伸到状态栏下方，占位视图不需要显示
     */
    public static void initStatusBarView(View view) {
        // A null view is ignored, so callers can pass an optional placeholder.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
