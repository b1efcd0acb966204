/*
 * Sends analytics events to the server, one request per tracking call. Each public track method
 * hands send its event code, name and type, plus optional key/value pairs. send packs the pairs
 * into an ordered map, and buildBean wraps everything in a bean. The bean holds a per-message
 * header (device uuid, app name, OS release, upload time, random message id) and an event carrying
 * app version, timestamp and the logged-in user id. The request goes through BusinessRequest with
 * a callback that only logs the reply. The single eagerly created instance holds no mutable state,
 * so calls need no particular order.
 */
package com.pelvivel.lw.niuData;

import android.content.pm.PackageManager;
import android.os.Build;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.niuData.entry.Common;
import com.pelvivel.lw.niuData.entry.Event;
import com.pelvivel.lw.niuData.entry.HeartbeatBean;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.mitang.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 埋点：每次调用上报一个事件（Common 头 + Event）到 HEART_BEAT_URL
 */
public class NiuBuriedManager {

    private static final String TAG = "NiuBuriedManager";

    /**
     * Created when the class loads, and it is the only instance getInstance ever returns.
     */
    private static final NiuBuriedManager INSTANCE = new NiuBuriedManager();

    /**
     * One shared callback for every upload. It only writes the server reply to the debug log, so
     * failures are not retried or surfaced.
     */
    private final HttpCallback logCallback = new HttpCallback() {
        @Override
        public void onResult(String result, String url) {
            LogUtils.d(TAG, "upload result: " + result);
        }
    };

    public static NiuBuriedManager getInstance() {
        return INSTANCE;
    }

    /**
     * 一次上报的内容：设备、产品、系统、时间与消息 id，加上一个事件
     */
    /**
     * 事件之外的埋点参数（页面、视频、广告等）随事件一起上报
     */
    private static class TrackedEvent extends Event {
        /**
         * Set by buildBean to the pairs built in send. It is null when the public four-argument
         * overload is used, and an empty map for calls such as onPageStart that pass no pairs.
         */
        private Map<String, String> params;
    }

    /**
     * Public entry point that builds a bean with no extra parameters and does not send it.
     */
    public HeartbeatBean buildBean(String eventCode, String eventName, String eventType) {
        return buildBean(eventCode, eventName, eventType, null);
    }

    private HeartbeatBean buildBean(String eventCode, String eventName, String eventType, Map<String, String> params) {
        Common common = new Common();
        common.setUuid(UserHelper.getDeviceUuid());
        common.setProduct_name(LwVideoApp.getContext().getString(R.string.app_name));
        common.setOs_system("android " + Build.VERSION.RELEASE);
        common.setUpload_time(String.valueOf(System.currentTimeMillis()));
        // A fresh random UUID per bean gives each message its own id, even when the same event is
        // sent twice.
        common.setMessage_id(UUID.randomUUID().toString());

        TrackedEvent event = new TrackedEvent();
        event.params = params;
        event.setEvent_code(eventCode);
        event.setEvent_name(eventName);
        event.setEvent_type(eventType);
        event.setApp_version(appVersion());
        event.setMarket_name("");
        event.setTs(String.valueOf(System.currentTimeMillis()));
        // A logged-out user is sent with an empty string as the id, never null.
        event.setUser_id(UserHelper.isLoggedIn() ? String.valueOf(UserHelper.getUserId()) : "");

        HeartbeatBean bean = new HeartbeatBean();
        bean.setCommon(common);
        bean.setEvent(event);
        return bean;
    }

    /**
     * Reads versionName from this app's own package info. It returns an empty string if the
     * package lookup throws NameNotFoundException.
     */
    private static String appVersion() {
        try {
            return LwVideoApp.getContext().getPackageManager()
                    .getPackageInfo(LwVideoApp.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * keysAndValues 为成对的参数名与值
     */
    private void send(String eventCode, String eventName, String eventType, String... keysAndValues) {
        LogUtils.d(TAG, eventType + " " + eventCode + " " + eventName);
        Map<String, String> params = new LinkedHashMap<>();
        // Reads the arguments two at a time as key then value. The i + 1 < length test drops an
        // unpaired trailing key: with 5 arguments, indices 0/1 and 2/3 are stored and index 4 is
        // ignored. LinkedHashMap keeps the order the pairs were given. A repeated key keeps its
        // first position but takes the later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        BusinessRequest.request(RequestConstants.HEART_BEAT_URL, buildBean(eventCode, eventName, eventType, params),
                logCallback);
    }

    public void trackClickEvent(String eventCode, String pageId, String label, String videoId, String eventName) {
        send(eventCode, eventName, "click", "page_id", pageId, "label", label, "video_id", videoId);
    }

    public void trackPlayEvent(String eventCode, String pageId, String label, String videoId, String channel,
                               String playTime, String seekOrigin, String seekFrom, String seekTo, String playId,
                               String videoDuration, String title, String url, int score, String eventName,
                               String categoryId, String flag) {
        // Seventeen fields go out as fourteen pairs. The int score is turned into a string, since
        // every value in the map must be a String.
        send(eventCode, eventName, "play", "page_id", pageId, "label", label, "video_id", videoId, "channel", channel,
                "play_time", playTime, "seek_origin", seekOrigin, "seek_from", seekFrom, "seek_to", seekTo,
                "play_id", playId, "video_duration", videoDuration, "title", title, "url", url,
                "score", String.valueOf(score), "category_id", categoryId, "flag", flag);
    }

    public void trackAdClickEvent(String adId, String adTitle, String adSource, String adType, String eventName) {
        // Always uses the fixed ad-click event code, whatever the caller's context.
        send(NiuDataConstants.AD_CLICK_1, eventName, "ad_click", "ad_id", adId, "ad_title", adTitle,
                "ad_source", adSource, "ad_type", adType);
    }

    public void trackAdEvent(String adId, String adTitle, String adSource, String eventName) {
        // Ad impressions share the fixed SKIM event code and are typed ad_show.
        send(NiuDataConstants.SKIM, eventName, "ad_show", "ad_id", adId, "ad_title", adTitle, "ad_source", adSource);
    }

    public void onPageStart(String eventCode, String eventName) {
        // No pairs are passed, so only the event code, name and type identify the page.
        send(eventCode, eventName, "page_start");
    }

    public void onPageEnd(String pageId, String pageName, String videoId, String label, String eventName) {
        // The page id fills the event code slot, and the page name travels as a parameter.
        send(pageId, eventName, "page_end", "page_name", pageName, "video_id", videoId, "label", label);
    }

    public void registerEvent(String phone, String userId) {
        send(NiuDataConstants.REGISTER, "注册", "user", "phone", phone, "user_id", userId);
    }

    public void loginEvent(String phone, String userId) {
        send(NiuDataConstants.LOGIN, "登录", "user", "phone", phone, "user_id", userId);
    }

    public void loginOutEvent() {
        // Only the event type is sent, with no phone or user id pairs.
        send(NiuDataConstants.LOGOUT, "退出登录", "user");
    }
}
