/*
 * Carries a single public videoId string, which is null until assigned.
 */
package com.pelvivel.lw.module.home.model;

public class PlayEvent {
    public String videoId;
}
