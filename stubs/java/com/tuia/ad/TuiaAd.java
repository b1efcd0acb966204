/*
 * Plain stand-in for the lottery ad SDK's entry (com.tuia.ad, not rebuilt): the SDK would open its
 * lottery page for the URL; the stand-in keeps the URL it was asked to open and reports the page
 * as shown.
 */
package com.tuia.ad;

import android.app.Activity;
import android.util.Log;

public class TuiaAd {
    private static String lastOpenedUrl;

    public static void openActivity(Activity activity, String url, DefaultAdCallBack callBack) {
        Log.i("TuiaAd", "open lottery page " + url);
        lastOpenedUrl = url;
        callBack.onActivityShow();
    }

    public static String getLastOpenedUrl() {
        return lastOpenedUrl;
    }
}
