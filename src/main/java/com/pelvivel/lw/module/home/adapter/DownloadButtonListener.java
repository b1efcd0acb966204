/*
 * Mirrors an ad app's download state onto its button label. The adapter maps each ad view holder
 * to its current listener. Every callback first checks that this instance is still the one mapped
 * to its holder. That way a listener left over from a recycled holder cannot overwrite the label
 * of the ad now shown there.
 */
package com.pelvivel.lw.module.home.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class DownloadButtonListener implements TTAppDownloadListener {
    final TextView textView;
    final VideoRecyclerViewAdapter adapter;
    final VideoRecyclerViewAdapter.AdViewHolder holder;

    DownloadButtonListener(VideoRecyclerViewAdapter adapter, TextView textView, VideoRecyclerViewAdapter.AdViewHolder holder) {
        this.adapter = adapter;
        this.textView = textView;
        this.holder = holder;
    }

    //判断 广告 监听回调 对象是否是绑定的holder对象，防止监听回调错位
    private boolean isListenerActive() {
        // This is a reference comparison. If the holder is missing from the map, or was given
        // another listener, every callback returns at once.
        return adapter.mTTAppDownloadListenerMap.get(holder) == this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isListenerActive()) {
            return;
        }
        // Both branches set the same in-progress label, so the total size never changes the text.
        if (totalBytes <= 0L) {
            textView.setText("下载中 ");
        } else {
            textView.setText("下载中 ");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isListenerActive()) {
            return;
        }
        textView.setText("立即下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isListenerActive()) {
            return;
        }
        textView.setText("点击安装");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isListenerActive()) {
            return;
        }
        // A paused download with a known total size goes back to the download prompt. With no
        // total size it keeps the in-progress label.
        if (totalBytes <= 0L) {
            textView.setText("下载中 ");
        } else {
            textView.setText("立即下载");
        }
    }

    @Override
    public void onIdle() {
        if (!isListenerActive()) {
            return;
        }
        textView.setText("立即下载");

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isListenerActive()) {
            return;
        }
        // Once the app is installed, the label invites the user to open it.
        textView.setText("点击打开");
    }
}
