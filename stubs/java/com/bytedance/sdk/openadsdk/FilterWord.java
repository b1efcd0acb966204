/*
 * Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt: it lets the
 * app's code run. A reason the user may give for disliking an ad.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
