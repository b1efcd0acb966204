/*
 * Shows app-download progress as status text on one TextView. Several listeners can exist for the
 * same ImageView, and the fragment's mTTAppDownloadListenerMap records which one is current. Each
 * callback returns early unless this instance is the map's entry, so a listener that has been
 * replaced cannot change the label.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class DownloadStatusListener implements TTAppDownloadListener {

    final MineFragment fragment;

    final TextView textView;
    final ImageView imageView;

    DownloadStatusListener(MineFragment fragment, TextView textView, ImageView imageView) {
        this.fragment = fragment;
        this.textView = textView;
        this.imageView = imageView;
    }

    /**
     * Compares by identity with the map entry keyed by imageView; a missing entry or a different
     * listener gives false.
     */
    private boolean isActiveListener() {
        return fragment.mTTAppDownloadListenerMap.get(imageView) == this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isActiveListener()) {
            return;
        }

        if (totalBytes <= 0L) {
            textView.setText("下载中 ");
        } else {
            textView.setText("下载中 ");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isActiveListener()) {
            return;
        }

        textView.setText("立即下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isActiveListener()) {
            return;
        }

        textView.setText("点击安装");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isActiveListener()) {
            return;
        }

        // While paused with an unknown total (zero or negative), the label still reads as
        // downloading. With a known total it falls back to the download-now label.
        if (totalBytes <= 0L) {
            textView.setText("下载中 ");
        } else {
            textView.setText("立即下载");
        }
    }

    @Override
    public void onIdle() {
        if (!isActiveListener()) {
            return;
        }

        textView.setText("立即下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isActiveListener()) {
            return;
        }

        textView.setText("点击打开");

    }
}
