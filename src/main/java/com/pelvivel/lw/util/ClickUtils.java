/*
 * Small static helpers: two string checks for digit-only and int-parsable text, and a global
 * debounce that reports whether a click came within 500 ms of the last one.
 */
package com.pelvivel.lw.util;

import android.os.SystemClock;
import android.text.TextUtils;

/**
 * 点击与数字判断工具
 */
public class ClickUtils {

    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * A single static timestamp shared by every caller, so a tap on any view counts as the last
     * click for all others.
     */
    private static long lastClickTime;

    /**
     * 只含数字（如观看数、收藏数）
     */
    public static boolean isNumeric(String str) {
        // In Java, \d matches only ASCII 0-9 unless Unicode classes are enabled, so full-width
        // digits fail. Empty or null input returns false.
        return !TextUtils.isEmpty(str) && str.matches("\\d+");
    }

    /**
     * 可解析为 int 的整数（可带负号），如配置下发的页数、时长
     */
    public static boolean isNumber(String str) {
        if (TextUtils.isEmpty(str) || !str.matches("-?\\d+")) {
            return false;
        }
        try {
            // The regex allows values too large for int. For example, "2147483648" passes the
            // pattern, parseInt throws, and the method returns false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 与上一次点击间隔不足 500ms 视为重复点击
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The first call after the process starts always returns false, because lastClickTime is
        // still 0. elapsedRealtime is used so that wall-clock changes do not affect the gap.
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
        // The time is updated even when the click was fast, so taps every 400 ms all keep counting
        // as fast.
        lastClickTime = now;
        return fast;
    }
}
