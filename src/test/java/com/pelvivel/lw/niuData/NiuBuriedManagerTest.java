/*
 * Checks analytics reporting against the Backend started in setUp. A tracked click must reach the
 * collector with its code, name and product. A failing heartbeat must be sent exactly four times.
 */
package com.pelvivel.lw.niuData;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.pelvivel.lw.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NiuBuriedManagerTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start().reset();
    }

    @Test
    public void aTrackedClickReachesTheCollectorWithItsCode() {
        NiuBuriedManager.getInstance().trackClickEvent("click_2", "homepage_1", "推荐", "v1", "收藏");
        Wait.until(() -> backend.config.events.size() == 1);
        JsonObject event = backend.config.events.get(0);
        assertEquals("click_2", event.get("event_code").getAsString());
        assertEquals("收藏", event.get("event_name").getAsString());
        // product_name sits in the request's common block rather than in the event, so it is read
        // from the raw request body.
        JsonObject common = backend.requestsTo("/aidataprobe2/llsp").get(0).body.getAsJsonObject("common");
        assertEquals("mitang", common.get("product_name").getAsString());
    }

    @Test
    public void aFailedHeartbeatIsRetriedAtMostThreeMoreTimes() throws Exception {
        backend.config.analyticsCode = "201";
        Robolectric.buildService(HeartbeatService.class).create().startCommand(0, 1);
        Wait.until(() -> backend.config.events.size() == 4);
        // Three further 200 ms pauses give a fifth send time to appear, so the exact count of four
        // shows that retrying stops after three.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(200);
            Wait.until(() -> true);
        }
        assertEquals(Collections.nCopies(4, "heartbeat"), backend.config.eventCodes());
    }
}
