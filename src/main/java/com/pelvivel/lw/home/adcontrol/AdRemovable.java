/*
 * Contract with a single action, removeAd; implementers decide what removal does.
 */
package com.pelvivel.lw.home.adcontrol;

public interface AdRemovable {
    void removeAd();
}
