/*
 * Deletes a file at a path and reports whether the deletion happened.
 */
package com.pelvivel.lw.util;

import android.text.TextUtils;

import java.io.File;

public class PhotoUtils {

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // isFile is false for directories and missing paths, so delete is only tried on regular
        // files.
        return file.isFile() && file.delete();
    }
}
