/*
 * Plain stand-in for the lottery ad SDK's callback (com.tuia.ad, not rebuilt): what the page it
 * opens reports. The defaults do nothing.
 */
package com.tuia.ad;

public class DefaultAdCallBack {
    public void onActivityShow() {
    }

    public void onActivityClose() {
    }

    public void onRewardShow() {
    }

    public void onRewardClose() {
    }
}
