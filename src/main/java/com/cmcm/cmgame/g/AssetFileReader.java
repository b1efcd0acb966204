/*
 * Reads an asset, or any stream, into a UTF-8 string; FileUtils reuses readAll for its data files.
 */
package com.cmcm.cmgame.g;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetFileReader {

    /** The asset's text, or null when there is no such asset. */
    public static String readAsset(Context context, String name) {
        // The stream closes on every path, and any IOException while opening or reading gives
        // null.
        try (InputStream in = context.getAssets().open(name)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1. It does not close the stream, so closing stays
     * the caller's job.
     */
    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }
}
