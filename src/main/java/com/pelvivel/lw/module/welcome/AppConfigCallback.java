/*
 * Handles the app-config HTTP response. It parses the body into a list of code/value items and
 * copies each recognised code into preferences, except the two page sizes, which go into static
 * APIConfig fields. It then tells the welcome activity's handler the outcome. Message 101 means
 * the data parsed with at least one item, 103 means null or empty data, and 102 means a request
 * failure or malformed JSON. WelcomeHandler reads the appstart_* keys written here when it gets
 * 101, so every write must happen before that message is sent.
 */
package com.pelvivel.lw.module.welcome;

import android.text.TextUtils;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.util.ListUtils;
import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.lw.constants.APIConfig;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.welcome.model.AppConfigBean;
import com.pelvivel.lw.module.welcome.model.AppConfigReponse;
import com.google.gson.JsonSyntaxException;

/**
 * 请求配置回调
 */
class AppConfigCallback extends HttpCallback {

    /**
     * Activity whose shared handler receives the 101/102/103 outcome codes; the callback touches
     * no other activity state.
     */
    private final WelcomeActivity activity;

    AppConfigCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Exception e) {
        super.onFailed(e);
        // A failed request is routed as 102, the same code used for unparseable JSON, so
        // WelcomeHandler handles both with loadConfigFail(false).
        activity.handler.sendEmptyMessage(102);
    }

    @Override
    public void onResult(String result, String url) {

        // The raw body is logged before parsing, so a malformed payload is still visible in the
        // log when parsing throws below.
        LogUtils.info("getAppConfig", result);

        try {
            // Only JsonSyntaxException is caught below. Any other runtime exception from parsing
            // or from the loop leaves onResult with no handler message sent.
            AppConfigReponse response = JsonUtils.fromJson(result, AppConfigReponse.class);
            // A null response or an empty data list counts as "no config" and leads to message 103
            // instead of 101.
            if (response != null && !ListUtils.isEmpty(response.data)) {

                // Items are applied in list order, so if the same code appears twice, the later
                // value overwrites the earlier one in preferences.
                for (AppConfigBean item : response.data) {

                    // getConfCode must not be null, because switching on a null String throws
                    // NullPointerException. Codes with no matching case are skipped without
                    // notice. Values are stored as raw strings, so readers must parse numbers and
                    // "true"/"false" themselves.
                    switch (item.getConfCode()) {
                        case "head_url":
                            // The first five cases use the Context-taking putString, and some
                            // store under a key that differs from the server code: head_url
                            // becomes splash_url and bhsp_logo becomes logo. Every later case uses
                            // the context-free put.
                            PreferenceUtils.putString(LwVideoApp.getContext(), "splash_url", item.getConfValue());
                            break;

                        case "customer_phone":
                            PreferenceUtils.putString(LwVideoApp.getContext(), "customer_phone", item.getConfValue());
                            break;
                        case "qq_group":
                            PreferenceUtils.putString(LwVideoApp.getContext(), "qq_group", item.getConfValue());
                            break;

                        case "bhsp_logo":
                            PreferenceUtils.putString(LwVideoApp.getContext(), "logo", item.getConfValue());
                            break;
                        case "short_video_adv":
                            PreferenceUtils.putString(LwVideoApp.getContext(), "short_video_adv", item.getConfValue());
                            break;
                        case "bhsp_homepage_feeds_ad_id":
                            // Stored keys often differ from the incoming codes, so when tracing a
                            // reader, search for the stored key (here home_video_list_ad_id), not
                            // for the server code.
                            PreferenceUtils.put("home_video_list_ad_id", item.getConfValue());
                            break;
                        case "bhsp_homepage_feeds_ad_position":
                            PreferenceUtils.put("home_video_list_ad_position", item.getConfValue());
                            break;
                        case "bhsp_dafault_small_pagesize":
                            // A page size is applied only when the value is non-empty and
                            // ClickUtils.isNumber accepts it; otherwise the current static value
                            // stays. For example, "20" sets SMALL_DEFAULT_PAGE_SIZE to 20, while
                            // "abc" or "" leaves it unchanged.
                            if (!TextUtils.isEmpty(item.getConfValue()) && ClickUtils.isNumber(item.getConfValue())) {
                                // Unlike the other cases, this writes a static field in APIConfig
                                // rather than preferences, so this callback does not persist the
                                // value.
                                APIConfig.SMALL_DEFAULT_PAGE_SIZE = Integer.parseInt(item.getConfValue());
                            }
                            break;

                        case "bhsp_dafault_home_pagesize":
                            if (!TextUtils.isEmpty(item.getConfValue()) && ClickUtils.isNumber(item.getConfValue())) {
                                // Same guard as the small page size: an empty or non-numeric value
                                // keeps the current HOME_DEFAULT_PAGE_SIZE.
                                APIConfig.HOME_DEFAULT_PAGE_SIZE = Integer.parseInt(item.getConfValue());
                            }
                            break;

                        case "bhsp_homepage_feeds_ad_show":
                            //视频列表是否显示广告位
                            PreferenceUtils.put("home_video_ad_on", item.getConfValue());
                            break;

                        case "bhsp_endings_ad_id":
                            //视频播放完成广告位ID
                            PreferenceUtils.put("H_video_compelted_ad_id", item.getConfValue());
                            break;

                        case "bhsp_endings_ad_duration":
                            // 视频播放完成广告时长
                            PreferenceUtils.put("H_video_compelted_ad_duration", item.getConfValue());
                            break;
                        case "bhsp_endings_ad_show":
                            // 视频播放完成广告开关
                            PreferenceUtils.put("H_video_compelted_ad_is_on", item.getConfValue());
                            break;

                        case "bhsp_homepage_detail_ad_id":
                            // 短视频详情广告 ID
                            PreferenceUtils.put("short_video_detail_ad_id", item.getConfValue());
                            break;
                        case "bhsp_homepage_detail_ad_interval":
                            // 短视频详情广告 间隔
                            PreferenceUtils.put("short_video_detail_list_ad_interval", item.getConfValue());
                            break;
                        case "bhsp_homepage_detail_ad_loop":
                            // 短视频详情广告 是否循环
                            PreferenceUtils.put("short_video_detail_ad_is_loop", item.getConfValue());
                            break;
                        case "bhsp_homepage_detail_ad_show":
                            // 短视频详情广告 广告开关
                            PreferenceUtils.put("short_video_detail_list_ad_is_on", item.getConfValue());
                            break;
                        case "bhsp_small_vedio_feeds_ad_id":
                            //小视频广告 ID
                            PreferenceUtils.put("small_video_list_ad_id", item.getConfValue());
                            break;
                        case "bhsp_small_vedio_feeds_ad_position":
                            //小视频列表广告位置
                            PreferenceUtils.put("small_video_list_ad_positon", item.getConfValue());
                            break;
                        case "bhsp_small_vedio_feeds_ad_show":
                            //小视频广告开关
                            PreferenceUtils.put("small_video_list_ad_is_on", item.getConfValue());
                            break;
                        case "bhsp_small_vedio_detail_feeds_ad_id":
                            //小视频详情页广告 ID
                            PreferenceUtils.put("small_video_detail_ad_id", item.getConfValue());
                            break;
                        case "bhsp_small_vedio_detail_feeds_ad_position":
                            //小视频详情页广告 位置
                            PreferenceUtils.put("small_video_detail_position", item.getConfValue());
                            break;
                        case "bhsp_small_vedio_detail_feeds_ad_show":
                            //小视频详情页广告开关
                            PreferenceUtils.put("small_video_detail_ad_is_on", item.getConfValue());
                            break;

                        case "bhsp_small_vedio_detail_feeds_page1_showads":
                            //小视频详情页第一页是否加载广告开关
                            PreferenceUtils.put("small_video_detail_1_add_ad", item.getConfValue());
                            break;

                        case "mypages_recommends_ad_id":
                            //我的广告 ID
                            PreferenceUtils.put("mine_ad_id", item.getConfValue());
                            break;

                        case "mypages_recommends_is_on":
                            //我的广告开关
                            PreferenceUtils.put("mine_ad_is_on", item.getConfValue());

                            break;

                        case "bhsp_homepage_feeds_beixaun_ad_id":
                            // The stored key homepage_feeds_beixuan is spelled differently from
                            // the incoming code; only the stored key matters to readers.
                            PreferenceUtils.put("homepage_feeds_beixuan", item.getConfValue());
                            break;

                        case "appstart_id":
                            //开屏广告 ID
                            PreferenceUtils.put("appstart_id", item.getConfValue());
                            break;

                        case "appstart_id_show":
                            //开屏广告开关
                            PreferenceUtils.put("appstart_id_show", item.getConfValue());
                            break;

                        case "appstart_id_time":
                            //开屏广告时长
                            PreferenceUtils.put("appstart_id_time", item.getConfValue());
                            break;

                        case "video_below_id":
                            //视频下方广告 ID
                            PreferenceUtils.put("video_below_id", item.getConfValue());
                            break;

                        case "video_below_id_show":
                            //视频下方广告开关
                            PreferenceUtils.put("video_below_id_show", item.getConfValue());
                            break;

                        case "video_below_id_time":
                            //视频下方广告时长
                            PreferenceUtils.put("video_below_id_time", item.getConfValue());
                            break;

                        case "video_below_id_interval":
                            //视频下方广告间隔
                            PreferenceUtils.put("video_below_id_interval", item.getConfValue());
                            break;

                        case "video_below_id_process":
                            // Stored under the same name as the incoming code, like most of the
                            // cases from here on.
                            PreferenceUtils.put("video_below_id_process", item.getConfValue());
                            break;



                        //热启动参数配置下发 begin=============================================================
                        case "hot_start_ad_id":
                            //热启动广告位id
                            PreferenceUtils.put("hot_start_ad_id", item.getConfValue());
                            break;

                        case "bhsp_hotstartpage_show":
                            //热启动开关
                            PreferenceUtils.put("bhsp_hotstartpage_show", item.getConfValue());
                            break;

                        case "hot_start_ad_time":
                            //热启动广告时间
                            PreferenceUtils.put("hot_start_ad_time", item.getConfValue());
                            break;

                        case "hot_start_ad_interval":
                            //热启动广告间隔
                            PreferenceUtils.put("hot_start_ad_interval", item.getConfValue());
                            break;

                        //热启动参数配置下发 end=============================================================

                        //首页点击是否跳转详情
                        case "bhsp_homepage_goto_detail":
                            // Stored as the raw string; any reader decides what counts as on.
                            PreferenceUtils.put("bhsp_homepage_goto_detail", item.getConfValue());
                            break;

                        //穿山甲 App ID
                        case "bhsp_csj_appid":
                            PreferenceUtils.put("bhsp_csj_appid", item.getConfValue());
                            break;

                        case "bhsp_baoqu_1_adid":
                            // The four bhsp_baoqu_N_adid codes are each copied under an identical
                            // key.
                            PreferenceUtils.put("bhsp_baoqu_1_adid", item.getConfValue());
                            break;

                        case "bhsp_baoqu_2_adid":
                            PreferenceUtils.put("bhsp_baoqu_2_adid", item.getConfValue());
                            break;
                        case "bhsp_baoqu_3_adid":
                            PreferenceUtils.put("bhsp_baoqu_3_adid", item.getConfValue());
                            break;
                        case "bhsp_baoqu_4_adid":
                            PreferenceUtils.put("bhsp_baoqu_4_adid", item.getConfValue());
                            break;
                    }
                }

                // Sent only after the whole loop finishes, so the handler's reads of the
                // appstart_* keys see this response's values. It is sent even if no item matched a
                // known code.
                activity.handler.sendEmptyMessage(101);
            } else {
                // Message 103 makes WelcomeHandler call loadConfigFail(true), which separates an
                // empty config from a failed one.
                activity.handler.sendEmptyMessage(103);
            }


        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Malformed JSON is reported with the same 102 code as a network failure.
            activity.handler.sendEmptyMessage(102);
        }
    }

}
