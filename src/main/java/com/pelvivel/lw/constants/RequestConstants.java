/*
 * Holds the server base addresses and the full request addresses the app calls, picking one set of
 * hosts when the class loads, based on the environment that AppEnvironmentConfig reports. Static
 * fields initialize in the order they appear. The base fields start empty, the static block
 * overwrites them for Dev, Test, Uat or Product, and only after that are the final endpoint
 * strings built by joining a base with a path. Any other environment value falls to a default
 * branch that copies the Product values. Each endpoint string is fixed once per process, so later
 * assigning a new value to a base field does not change endpoints already built.
 */
package com.pelvivel.lw.constants;

import com.pelvivel.lw.app.config.AppEnvironmentConfig;

/**
 * 请求接口回调常量
 * 注意：只对请求接口的回调，做常亮处理
 */
public class RequestConstants {

    //服务器地址
    public static String BASE_URL_VIDEO = "";
    /**
     * Base for configuration, notice, version, advertising and mini game endpoints; it is
     * non-final so the static block can fill it, and every endpoint built from it takes a copy of
     * its value at class load.
     */
    public static String BASE_URL_CONFIG = "";
    /**
     * Base for login, token refresh, WeChat binding and profile endpoints.
     */
    public static String BASE_URL_USER2 = "";
    /**
     * Base for comment, like, collection, report and play-time reporting endpoints.
     */
    public static String BASE_URL_COMMENT = "";
    /**
     * Used whole, with no path appended in this class; Product's value differs from the other
     * three environments only in its last path segment.
     */
    public static String GET_DATAGRAND_RECOMMEND = "";
    /**
     * Used whole, like the recommend address; Dev, Test and Uat share one value and Product has
     * its own.
     */
    public static String HEART_BEAT_URL = "";
    /**
     * Ends with the query parameter name and an equals sign, so a caller appends the media id
     * directly: id 123 gives the value followed by 123.
     */
    public static String SHARE_URL = "";

    /**
     * Read inside the static block to build the notify address below, after the switch has chosen
     * the host.
     */
    public static String TOUTIAO_URL = "";
    /**
     * Blank final, so Java requires the static block to assign it exactly once on every path; it
     * gets its value after the switch, so it uses the host chosen there.
     */
    public static final String TOUTIAO_SECONDARY_RETENTION_NOTIFY;

    static {
        // A null environment makes this enum switch throw, which fails class initialization, and
        // every later use of the class then fails too; each case ends in break, because falling
        // through would let the next case overwrite the values.
        switch (AppEnvironmentConfig.getEnvironment()){
            case Dev:
                // Dev reaches services by plain IP and port; video, config and comment share one
                // host and differ only by port.
                BASE_URL_VIDEO = "http://172.16.11.251:8955";
                BASE_URL_CONFIG = "http://172.16.11.251:8954";
                BASE_URL_USER2 = "http://172.16.11.48:9098";
                BASE_URL_COMMENT = "http://172.16.11.251:8959";
                GET_DATAGRAND_RECOMMEND = "http://recapi.datagrand.com/personal/TEST_APP_ID";
                SHARE_URL = "http://lwh5test.videoapp.example/html/share.html?sourceMediaId=";

                //头条渠道
                TOUTIAO_URL = "http://172.16.11.251:9095";
                // The heartbeat address is the same in Dev, Test and Uat.
                HEART_BEAT_URL = "http://testaidataprobe2.probetest.example/v/v/dataprobe2/llsp";
                break;
            // Test uses its own named hosts for every service base, but shares the Toutiao host
            // with Uat.
            case Test:
                BASE_URL_VIDEO = "http://testmvvideo.videoapp.example";
                BASE_URL_CONFIG = "http://testmvuser.videoapp.example";
                BASE_URL_USER2 = "http://testusercenter.userhub.example";
                BASE_URL_COMMENT = "http://testmvcomment.videoapp.example";
                GET_DATAGRAND_RECOMMEND = "http://recapi.datagrand.com/personal/TEST_APP_ID";
                SHARE_URL = "http://lwh5test.videoapp.example/html/share.html?sourceMediaId=";

                //头条渠道
                TOUTIAO_URL = "http://pretoutiao.userhub.example";
                HEART_BEAT_URL = "http://testaidataprobe2.probetest.example/v/v/dataprobe2/llsp";
                break;
            // Uat is mixed: video, config and comment use the Product hosts, while user center and
            // Toutiao use pre hosts, and recommend, share and heartbeat keep the test values.
            case Uat:
                BASE_URL_VIDEO = "http://mvvideo.videoapp.example";
                BASE_URL_CONFIG = "http://mvuser.videoapp.example";
                BASE_URL_USER2 = "http://preusercenter.userhub.example";
                BASE_URL_COMMENT = "http://mvcomment.videoapp.example";
                GET_DATAGRAND_RECOMMEND = "http://recapi.datagrand.com/personal/TEST_APP_ID";
                SHARE_URL = "http://lwh5test.videoapp.example/html/share.html?sourceMediaId=";

                //头条渠道
                TOUTIAO_URL = "http://pretoutiao.userhub.example";
                HEART_BEAT_URL = "http://testaidataprobe2.probetest.example/v/v/dataprobe2/llsp";
                break;
            // Product values; the default branch below repeats them line for line, so a change
            // here must be copied there.
            case Product:
                BASE_URL_VIDEO = "http://mvvideo.videoapp.example";
                BASE_URL_CONFIG = "http://mvuser.videoapp.example";
                BASE_URL_USER2 = "http://usercenter.videoapp.example";
                BASE_URL_COMMENT = "http://mvcomment.videoapp.example";
                GET_DATAGRAND_RECOMMEND = "http://recapi.datagrand.com/personal/APP_ID";
                SHARE_URL = "http://h5.videoapp.example/html/share.html?sourceMediaId=";

                //头条渠道
                TOUTIAO_URL = "http://toutiao.videoapp.example";
                HEART_BEAT_URL = "http://aidataprobe2.dataprobe.example/aidataprobe2/llsp";
                break;
            // Any environment value with no case of its own lands here and gets the Product hosts,
            // never the empty strings.
            default:
                BASE_URL_VIDEO = "http://mvvideo.videoapp.example";
                BASE_URL_CONFIG = "http://mvuser.videoapp.example";
                BASE_URL_USER2 = "http://usercenter.videoapp.example";
                BASE_URL_COMMENT = "http://mvcomment.videoapp.example";
                GET_DATAGRAND_RECOMMEND = "http://recapi.datagrand.com/personal/APP_ID";
                SHARE_URL = "http://h5.videoapp.example/html/share.html?sourceMediaId=";

                //头条渠道
                TOUTIAO_URL = "http://toutiao.videoapp.example";
                HEART_BEAT_URL = "http://aidataprobe2.dataprobe.example/aidataprobe2/llsp";
                break;
        }
        // Must come after the switch: placed before it, this would join the empty initial value
        // with the path and yield only the relative path.
        TOUTIAO_SECONDARY_RETENTION_NOTIFY = TOUTIAO_URL +"/api/secondaryRetention/notify";
    }

    /**
     * tuia平台广告
     */
    public static final String TUIA_ACTIVITY_AD = "http://engine.raisinsta.com/index/serving";

    //---------------------BASE_URL_VIDEO 接口Start---------------------
    /**
     * 获取我的浏览历史(接口)
     */
    public static final String MINE_HISTORY = BASE_URL_VIDEO + "/media/watchHistory";
    /**
     * 清除浏览记录（接口）
     */
    public static final String MINE_CLEAR_HISTORY_USER = BASE_URL_VIDEO + "/media/deleteHistoryUser";
    /**
     * 频道内精选简押
     */
    public static final String RECOMENDATION_URL = BASE_URL_VIDEO + "/media/findmediainfo";

    /**
     * 精选视频详情
     */
    public static final String VIDEO_INFO_URL = BASE_URL_VIDEO + "/media/homeMediaDetail";

    /**
     * 赚钱金币-小视屏详情
     */
    public static final String SMALL_VIDEO_DETAILS_URL = BASE_URL_VIDEO + "/media/microMediaDetail";

    /**
     * 添加播放记录
     */
    public static final String ADD_PLAY_HISTORY = BASE_URL_VIDEO + "/media/addHistory";

    /**
     * 新接口
     */
    public static final String NEW_RECOMMEND_FIND = BASE_URL_VIDEO + "/media/newRecommendfind";

    //---------------------BASE_URL_COMMENT 接口Start---------------------
    //视频评级相关
    /**
     * 视频时长上报
     */
    public static final String UPDATE_VIDEO_SCORE = BASE_URL_COMMENT + "/api/sorceMedia/mediaPlayFinish";


    //---------------------BASE_URL_CONFIG 接口Start---------------------
    /**
     * 意见反馈
     */
    public static final String USERSUGGESTIONS = BASE_URL_CONFIG + "/api/sysUser/userSuggestions";

    /**
     * Built from the config base after the static block, as are all the endpoints below; moving
     * any of these declarations above the static block would make it join an empty base.
     */
    public static final String GETLWNOTICE = BASE_URL_CONFIG + "/lwNotice/list";

    /**
     * Same notice list path as the line above, but under the app v3 prefix; the two are separate
     * endpoints on the same base.
     */
    public static final String MINE_NOTICE_MSG = BASE_URL_CONFIG + "/app/v3/lwNotice/list";

    /**
     * Tab栏开关（接口）
     */
    public static final String GET_HOME_CATEGORIES = BASE_URL_CONFIG + "/lwCategory/list";
    /**
     * 获取后台控制配置
     */
    public static final String GET_APP_CONFIG = BASE_URL_CONFIG + "/lwAppConfig/listConfig";
    /**
     * 版本检测
     */
    public static final String CHECK_APP_VERSION = BASE_URL_CONFIG + "/lwApp/lastVersion";



    //---------------------BASE_URL_USER2 接口Start---------------------
    /**
     * 发送手机验证码
     */
    public static final String GETSMSCODE = BASE_URL_USER2 + "/api/getSmsCode";

    /**
     * 登陆（接口）
     */
    public static final String LOGIN = BASE_URL_USER2 + "/api/login";
    /**
     * 登出（接口）
     */
    public static final String LOGINOUT = BASE_URL_USER2 + "/api/loginOut";

    /**
     * -------wechat-----------
     */
    public static final String PHONEBINDWECHAT = BASE_URL_USER2 + "/api/phonebindWechat/code";
    //微信绑定手机号
    public static final String WECHATBINGPHONE = BASE_URL_USER2 + "/api/sysUser/wechatBingPhone";
    //根据code获取openId
    public static final String GETOPENID = BASE_URL_USER2 + "/api/wechat/getUserAuthorization";

    /**
     * 个人中心（接口）
     */
    public static final String MINE_CENTER = BASE_URL_USER2 + "/api/sysUser/showUser";
    /**
     * 编辑个人信息（接口）
     */
    public static final String SETUPUSER = BASE_URL_USER2 + "/api/sysUser/setupUser";
    /**
     * 编辑个人信息(头像修改)
     */
    public static final String DOFILE = BASE_URL_USER2 + "/api/sysUser/setupUserImgs";

    /**
     * 刷新令牌（接口）
     */
    public static final String REFRESHTOKEN = BASE_URL_USER2 + "/api/refresh/token";

    /**
     * 微信登录id 去登陆（接口）
     */
    public static final String WXLOGIN = BASE_URL_USER2 + "/api/wxLogin";

    /**
     * 　微信登录给服务端code 去登陆（接口）
     */
    public static final String WECHATLOGIN = BASE_URL_USER2 + "/api/wechatLogin";

    /**
     * 　微信登录给服务端code 去登陆 OAuth2.0登录
     */
    public static final String WECHAT_LOGIN = BASE_URL_USER2 + "/api/wxLogin2";

    /**
     * 评论翻页
     */
    public static final String FIND_COMMENT_BY_PAGE = BASE_URL_COMMENT + "/api/comment/findCommentByPrePage";
    /**
     * 评论 发评论
     */
    public static final String SEND_COMMENT = BASE_URL_COMMENT + "/api/comment/publishComment";
    /**
     * 点赞
     */
    public static final String LIKE_OR_UNLIKE = BASE_URL_COMMENT + "/api/sorceMedia/giveThumbsUp";
    /**
     * 收藏
     */
    public static final String COLLECTION_OR_UNCONNECTION = BASE_URL_COMMENT + "/api/sorceMedia/collectionOrDislike";
    /**
     * 积分时长上报
     */
    public static final String SCORE_MEDIA_TIME = BASE_URL_COMMENT + "/api/sorceMedia/mediaPlaySub";
    /**
     * 举报原因
     */
    public static final String COMPLAINS_REASONS_LIST = BASE_URL_COMMENT + "/api/sorceMedia/getReasonIdList";
    /**
     * 举报视频
     */
    public static final String REPORT_VIDEO_URL = BASE_URL_COMMENT + "/api/sorceMedia/report";

    /**
     *  我的收藏
     */
    public static final String MINE_MYCOLLECTIONS = BASE_URL_COMMENT + "/api/sorceMedia/myCollections";

    /**
     *  删除收藏
     */
    public static final String MINE_DELETE_MYCOLLECTIONS = BASE_URL_COMMENT + "/api/sorceMedia/delMyCollections";

    /**
     * 赚钱金币：（通用）红包广告
     */
    public static final String GENERAL_RED_AD = BASE_URL_CONFIG + "/v1/advertise/config/generalAdInfo";
    /**
     * 积分抽奖广告位
     */
    public static final String MINE_LOTTERY_AD = BASE_URL_CONFIG + "/v1/advertise/getRotationAdvertise";
    /**
     * 首页福利广告
     */
    public static final String HOME_WELFARE_AD = BASE_URL_CONFIG + "/v1/advertise/getWelfare";
    /**
     * 抽奖记录（新增接口、点击广告、红包广告、小视屏广告喜欢后上报）
     */
    public static final String RED_CLICK_DRAW = BASE_URL_CONFIG + "/v1/advertise/clickRecord/add";
    /**
     * 赚钱金币-小视屏：（通用）嵌入式广告
     */
    public static final String SMALL_VIDEO_AD_GEEK_BOTTOM = BASE_URL_CONFIG + "/v1/advertise/getReveal";
    /**
     * 开机广告
     */
    public static final String GENERAL_START_AD = BASE_URL_CONFIG + "/app/v1/getStarAdvert";
    /**
     * 不登录情况下 获取极客广告
     */
    public static final String GET_GEEK_AD = BASE_URL_CONFIG + "/app/v1/getOnlyGuestAdvert";
    /**
     * 启播广告
     */
    public static final String GET_START_PLAY_AD = BASE_URL_CONFIG + "/v1/advertise/getPlay";

    /**
     * 获取小游戏配置信息
     */
    public static final String GET_GAME_CONFIG_INFO =  BASE_URL_CONFIG + "/v1/advertise/getMiniGameConfig";

    /**
     * 游戏时长上报接口
     */
    public static final String GAME_TIME_UPLOAD = BASE_URL_CONFIG + "/miniGame/callBack";
}
