/*
 * Sends JSON POST requests off the main thread and delivers the outcome on the main thread.
 * request serialises the parameters and reads the stored token and appId on the calling thread. A
 * pooled worker then runs post, and the callback's onResult or onFailed is posted to the main
 * looper. The endpoint helpers only build parameter maps or beans and hand them to request.
 */
package com.pelvivel.lw.module.business;

import android.os.Handler;
import android.os.Looper;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.lw.niuData.NiuDataConstants;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 业务请求：参数以 JSON POST，在后台线程发送，回调在主线程；登录用户的 token 与 appId 放在请求头
 */
public class BusinessRequest {

    private static final String TAG = "BusinessRequest";
    /**
     * Cached pool: each request gets an idle or new thread, so concurrent calls do not queue
     * behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so callbacks may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * params 为参数表或任意可序列化为 JSON 的对象
     */
    public static void request(final String url, Object params, final HttpCallback callback) {
        // Null params are replaced by an empty map, so JsonUtils always gets an object to
        // serialise.
        final String body = JsonUtils.toJson(params == null ? new HashMap<String, Object>() : params);
        String phone = (String) PreferenceUtils.get("USER_PHONE_NUMBER", "");
        // The token is stored under a key prefixed by the saved phone number, so it follows
        // whichever number was stored last.
        final String token = (String) PreferenceUtils.get(phone + "TOKEN", "");
        final String appId = UserHelper.getAppId();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread; any exception, including a non-200 status, lands
                    // in the catch below.
                    final String result = post(url, body, token, appId);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result, url);
                        }
                    });
                } catch (final Exception e) {
                    // Exceptions are logged and then passed to onFailed on the main thread; unlike
                    // onResult, the url is not passed on failure.
                    LogUtils.e(TAG, url + " failed: " + e);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(e);
                        }
                    });
                }
            }
        });
    }

    private static String post(String url, String body, String token, String appId) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten-second connect and read timeouts; when one expires it throws, and the caller
            // ends up in onFailed.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.setRequestProperty("token", token);
            connection.setRequestProperty("appId", appId);
            // The body must be fully written and the stream closed before getResponseCode, which
            // reads the server's reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, is turned into a failure.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int read;
                // Copies in 8 KB chunks until the stream reports end of data, then decodes the
                // whole buffer as UTF-8, so multi-byte characters split across chunks stay intact.
                while ((read = in.read(chunk)) > 0) {
                    buffer.write(chunk, 0, read);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every exception path.
            connection.disconnect();
        }
    }

    /**
     * 视频详情
     */
    public static void getVideoInfo(String videoId, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mediaId", videoId);
        params.put("uid", UserHelper.getUserId());
        request(RequestConstants.VIDEO_INFO_URL, params, callback);
    }

    /**
     * 视频播放完成上报（评分）
     */
    public static void updateVideoScore(String videoId, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mediaId", videoId);
        params.put("uid", UserHelper.getUserId());
        params.put("deviceId", UserHelper.getDeviceUuid());
        request(RequestConstants.UPDATE_VIDEO_SCORE, params, callback);
    }

    /**
     * 心跳上报
     */
    public static void heartBeatUpload(HttpCallback callback) {
        // The heartbeat body is the bean built by the tracking manager rather than a map.
        request(RequestConstants.HEART_BEAT_URL,
                NiuBuriedManager.getInstance().buildBean(NiuDataConstants.HEARTBEAT, "心跳", "heartbeat"), callback);
    }

    /**
     * 小游戏单次游玩时长上报（秒）
     */
    public static void gameTimeUpload(String gameId, int playTime, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        // playTime is in seconds, per this method's contract.
        params.put("playTime", playTime);
        params.put("uid", UserHelper.getUserId());
        request(RequestConstants.GAME_TIME_UPLOAD, params, callback);
    }
}
