/*
 * Appends the file separator to a directory path unless the path already ends with one.
 */
package com.cmcm.cmgame.g;

import java.io.File;

public class PathUtils {
    public static String appendSeparator(String dir) {
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }
}
