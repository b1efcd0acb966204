/*
 * Mutable holder for seven string fields that describe one recorded event. HeartbeatBean stores
 * these in a list next to a Common. All fields start as null and are read and written only through
 * plain accessors with no validation.
 */
package com.pelvivel.lw.niuData.entry;

public class Event {

    private String app_version;
    private String event_name;
    private String event_type;
    private String event_code;
    private String market_name;
    /**
     * ts is a String rather than a number; nothing here parses it or checks its format.
     */
    private String ts;
    /**
     * user_id is also a String, so numeric ids are stored in whatever text form the caller passes.
     */
    private String user_id;

    public String getApp_version() {
        return app_version;
    }

    public String getEvent_code() {
        return event_code;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getMarket_name() {
        return market_name;
    }

    public String getTs() {
        return ts;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setEvent_code(String event_code) {
        this.event_code = event_code;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
