package com.pelvivel.lw.module.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.pelvivel.lw.Wait;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.http.LwMainCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BusinessRequestTest {

    private Backend backend;
    /**
     * The thread check is stored as a value, so the assertions can read it after the callback has
     * returned.
     */
    private final Map<String, Object> seen = new HashMap<>();

    @Before
    public void setUp() {
        backend = Backend.start().reset();
    }

    @Test
    public void paramsReachTheBackendAndTheAnswerComesBackOnTheMainThread() {
        BusinessRequest.updateVideoScore("m42", new LwMainCallback() {
            @Override
            public void onResult(BaseResponse response) {
                // The looper is compared inside the callback, so the stored value reflects the
                // thread the answer was delivered on.
                seen.put("mainThread", Looper.myLooper() == Looper.getMainLooper());
                seen.put("response", response);
            }
        });
        Wait.until(() -> seen.containsKey("response"));

        assertEquals(true, seen.get("mainThread"));
        assertEquals("0000", ((BaseResponse) seen.get("response")).getCode());
        Backend.Request request = backend.requestsTo("/api/sorceMedia/mediaPlayFinish").get(0);
        assertEquals("m42", request.string("mediaId"));
        // integer("uid", 0) falls back to 0 when the parameter is missing. Seeing -1 shows the
        // client sent uid -1, and no user is logged in during this test.
        assertEquals(-1, request.integer("uid", 0));
        assertEquals(1, backend.scoredVideos.size());
    }

    @Test
    public void failuresReachOnFailed() {
        // An unknown path is answered with 404. The exception passed to onFailed is expected to
        // mention that status.
        BusinessRequest.request(RequestConstants.BASE_URL_VIDEO + "/no/such/path", null, new HttpCallback() {
            @Override
            public void onResult(String result, String url) {
                seen.put("result", result);
            }

            @Override
            public void onFailed(Exception e) {
                seen.put("failure", e);
            }
        });
        // An empty media id is refused by the backend, but the refusal arrives through onResult
        // with code "000001", not through onFailed.
        BusinessRequest.updateVideoScore("", new LwMainCallback() {
            @Override
            public void onResult(BaseResponse response) {
                seen.put("refused", response.getCode());
            }

            @Override
            public void onFailed(String error) {
                seen.put("failedString", error);
            }
        });
        // The two requests run at the same time. The wait needs only the two keys the test
        // expects; result and failedString may stay absent.
        Wait.until(() -> seen.containsKey("failure") && seen.containsKey("refused"));
        assertNotNull(seen.get("failure"));
        assertTrue(String.valueOf(seen.get("failure")).contains("404"));
        assertEquals("000001", seen.get("refused"));
    }
}
