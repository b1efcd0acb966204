/*
 * Pairs one Common with a list of Event objects to form a heartbeat payload.
 */
package com.pelvivel.lw.niuData.entry;

import java.util.ArrayList;
import java.util.List;

public class HeartbeatBean {

    private Common common;
    private List<Event> events;

    public Common getCommon() {
        return common;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    /**
     * Replaces any earlier list with a new one-element ArrayList. setEvents instead stores the
     * caller's list reference as it is.
     */
    public void setEvent(Event event) {
        events = new ArrayList<>();
        events.add(event);
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }
}
