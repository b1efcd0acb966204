/*
 * Formats a millisecond duration as a clock string.
 */
package com.pelvivel.lw.util;

import java.util.Locale;

public class TimeUtils {

    /**
     * 毫秒转为 mm:ss，满一小时为 hh:mm:ss
     */
    public static String formatTime(long millis) {
        // Negative input is clamped to 0 and sub-second remainders are dropped. For example,
        // 3,725,000 ms gives 3725 s, which is 1 h 2 min 5 s and formats as "01:02:05", while
        // 90,500 ms gives "01:30".
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language, and hours are
            // zero-padded to at least two digits.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
