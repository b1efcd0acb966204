/*
 * Keeps playback positions in a static in-memory map keyed by video URL, so they last only as long
 * as the process.
 */
package com.pelvivel.lw.ijkPlayer.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 按视频地址保存播放进度（本进程内），再次播放时从保存处继续
 */
public class ProgressUtil {

    private static final Map<String, Long> PROGRESS = new HashMap<>();

    public static void saveProgress(String url, long position) {
        if (url != null) {
            PROGRESS.put(url, position);
        }
    }

    public static long getSavedProgress(String url) {
        Long position = url == null ? null : PROGRESS.get(url);
        // An unknown or null URL yields 0, so playback then starts from the beginning.
        return position == null ? 0 : position;
    }

    public static void clearSavedProgress(String url) {
        PROGRESS.remove(url);
    }

    public static void clearAllSavedProgress() {
        PROGRESS.clear();
    }
}
