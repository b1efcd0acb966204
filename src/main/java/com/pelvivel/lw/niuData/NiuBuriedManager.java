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

import java.util.UUID;

/**
 * 埋点：每次调用上报一个事件（Common 头 + Event）到 HEART_BEAT_URL
 */
public class NiuBuriedManager {

    private static final String TAG = "NiuBuriedManager";

    private static final NiuBuriedManager INSTANCE = new NiuBuriedManager();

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
    public HeartbeatBean buildBean(String eventCode, String eventName, String eventType) {
        Common common = new Common();
        common.setUuid(UserHelper.getDeviceUuid());
        common.setProduct_name(LwVideoApp.getContext().getString(R.string.app_name));
        common.setOs_system("android " + Build.VERSION.RELEASE);
        common.setUpload_time(String.valueOf(System.currentTimeMillis()));
        common.setMessage_id(UUID.randomUUID().toString());

        Event event = new Event();
        event.setEvent_code(eventCode);
        event.setEvent_name(eventName);
        event.setEvent_type(eventType);
        event.setApp_version(appVersion());
        event.setMarket_name("");
        event.setTs(String.valueOf(System.currentTimeMillis()));
        event.setUser_id(UserHelper.isLoggedIn() ? String.valueOf(UserHelper.getUserId()) : "");

        HeartbeatBean bean = new HeartbeatBean();
        bean.setCommon(common);
        bean.setEvent(event);
        return bean;
    }

    private static String appVersion() {
        try {
            return LwVideoApp.getContext().getPackageManager()
                    .getPackageInfo(LwVideoApp.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void send(String eventCode, String eventName, String eventType) {
        LogUtils.d(TAG, eventType + " " + eventCode + " " + eventName);
        BusinessRequest.request(RequestConstants.HEART_BEAT_URL, buildBean(eventCode, eventName, eventType), logCallback);
    }

    public void trackClickEvent(String eventCode, String pageId, String label, String videoId, String eventName) {
        send(eventCode, eventName, "click");
    }

    public void trackPlayEvent(String eventCode, String pageId, String label, String videoId, String channel,
                               String playTime, String seekOrigin, String seekFrom, String seekTo, String playId,
                               String videoDuration, String title, String url, int score, String eventName,
                               String categoryId, String flag) {
        send(eventCode, eventName, "play");
    }

    public void trackAdClickEvent(String adId, String adTitle, String adSource, String adType, String eventName) {
        send(NiuDataConstants.AD_CLICK_1, eventName, "ad_click");
    }

    public void trackAdEvent(String adId, String adTitle, String adSource, String eventName) {
        send(NiuDataConstants.SKIM, eventName, "ad_show");
    }

    public void onPageStart(String eventCode, String eventName) {
        send(eventCode, eventName, "page_start");
    }

    public void onPageEnd(String pageId, String pageName, String videoId, String label, String eventName) {
        send(pageId, eventName, "page_end");
    }

    public void registerEvent(String phone, String userId) {
        send(NiuDataConstants.REGISTER, "注册", "user");
    }

    public void loginEvent(String phone, String userId) {
        send(NiuDataConstants.LOGIN, "登录", "user");
    }

    public void loginOutEvent() {
        send(NiuDataConstants.LOGOUT, "退出登录", "user");
    }
}
