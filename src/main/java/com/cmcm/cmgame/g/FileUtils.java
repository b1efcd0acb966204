package com.cmcm.cmgame.g;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's data folder, where downloaded data and the played games are kept.
 */
public class FileUtils {

    public static File getDataDir(Context context) {
        File dir = new File(context.getFilesDir(), "cmgamesdk");
        // The mkdirs result is ignored; it is false when the folder already exists.
        dir.mkdirs();
        return dir;
    }

    /** The file's text, or null when it can't be read. */
    public static String readFile(String path) {
        File file = new File(path);
        // A missing path or a folder gives null rather than an exception.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return AssetFileReader.readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeFile(String path, String text) {
        // Truncates and rewrites the whole file; an IOException gives false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(text.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
