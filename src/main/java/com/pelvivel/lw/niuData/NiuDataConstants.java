/*
 * Holds the string keys used for tracking events, grouped loosely by screen or action. Each
 * constant is a compile-time String, so javac copies its value into every class that uses it;
 * after changing a value, recompile all callers or they keep the old text. The Java name and the
 * value usually match in lower case, but not always, so search by value when tracing what a given
 * string means.
 */
package com.pelvivel.lw.niuData;

/**
 *
 *  埋点常量
 *
 */
public class NiuDataConstants {
	/**
	 * Keys for the verification-code and phone-number steps; their values match the names in lower
	 * case.
	 */
	public static final String GET_CODE="get_code";
	public static final String INPUT_CODE="input_code";
	public static final String INPUT_NUMBER="input_number";

	/**
	 * Registration-page, browsing, login and app-start keys; CLICK_1 to CLICK_4 continue as
	 * CLICK_5 and up further down.
	 */
	public static final String REG_PAGE="reg_page";
	public static final String SKIM="skim";
	public static final String CLICK_1="click_1";
	public static final String CLICK_2="click_2";
	public static final String CLICK_3="click_3";
	public static final String CLICK_4="click_4";
	public static final String REGISTER="register";
	public static final String LOGIN="login";
	public static final String START="start";

	/**
	 * SMALL_VIDEO's value is "video", not "small_video", so searching for the name's lower-case
	 * form will miss its uses.
	 */
	public static final String PULL_ONLOADING ="pull_onloading";
	public static final String SMALL_VIDEO = "video";

	/**
	 * PLAY_1 to PLAY_4 continue as PLAY_5 to PLAY_13 below; AD_CLICK has only three entries.
	 */
	public static final String PLAY_1="play_1";
	public static final String PLAY_2="play_2";
	public static final String PLAY_3="play_3";
	public static final String PLAY_4="play_4";
	public static final String AD_CLICK_1="ad_click_1";
	public static final String AD_CLICK_2="ad_click_2";
	public static final String AD_CLICK_3="ad_click_3";


	/**
	 * Heartbeat and active keys; HEARTBEAT is the name of the same event that HeartbeatService
	 * reports.
	 */
	public static final String HEARTBEAT="heartbeat";
	public static final String ACTIVE = "active";

	/**
	 * LOGOUT stands alone; the commented keys that follow use Chinese labels to name their
	 * screens.
	 */
	public static final String LOGOUT = "logout";

	//首页
	public static final String HOMEPAGE = "homepage";
	//我的
	public static final String PERSONAL = "personal";
	//首页升级
	public static final String HOMEPAGE_UP="homepage_up";
	//收藏按钮点击
	public static final String COLLECT="collect";
	//取消收藏按钮点击
	public static final String COLLECT_DELETE="collect-delete";
	//评论
	public static final String COMMENT="comments";
	//首页-小视频点赞,首页-小视频点赞取消
	public static final String HOMEPAGE_CLICK_PRAISE="homepage_click_praise";

	//双击点赞
	public static final String DOUBLE_CLICK_PRAISE="double_click_praise";
	//点赞评论
	public static final String COMMENT_CLICK_PRAISE="comment_click_praise";

	//回复评论
	public static final String COMMENT_REPLAY = "comment_replay";
	//升级(个人中心)
	public static final String PERSONAL_UP="personal_up";
	//记录清除
	public static final String HISTORY_CLEAR="history-clear";
	//锁屏页
	public static final String LOCK_PAGE="lockpage";
	//视频升级
	public static final String VIDEO_UP="video_up";

	/**
	 * Numbered home-page keys start at 2; no HOMEPAGE_1 is declared, only the plain HOMEPAGE
	 * constant above.
	 */
	public static final String HOMEPAGE_2="homepage_2";
	public static final String HOMEPAGE_3="homepage_3";
	public static final String HOMEPAGE_4="homepage_4";
	public static final String HOMEPAGE_5="homepage_5";
	public static final String HOMEPAGE_6="homepage_6";
	public static final String HOMEPAGE_7="homepage_7";
	public static final String HOMEPAGE_8="homepage_8";

	/**
	 * PERSONAL_2 is declared before PERSONAL_1; declaration order has no effect on constants.
	 */
	public static final String PERSONAL_2="personal_2";
	public static final String PERSONAL_1="personal_1";
	public static final String PERSONAL_3="personal_3";



	//切换频道
	public static final String SWITCH_CLASSFICATION = "switch_classfication";
	/**
	 * CLICK_5 to CLICK_35 run without gaps, and each value repeats its name in lower case. This
	 * file gives no meaning for any number, so the call sites decide what each one records.
	 */
	public static final String CLICK_5 = "click_5";
	public static final String CLICK_6 = "click_6";
	public static final String CLICK_7 = "click_7";
	public static final String CLICK_8 = "click_8";
	public static final String CLICK_9 = "click_9";
	public static final String CLICK_10 = "click_10";
	public static final String CLICK_11 = "click_11";
	public static final String CLICK_12 = "click_12";
	public static final String CLICK_13 = "click_13";
	public static final String CLICK_14 = "click_14";
	public static final String CLICK_15 = "click_15";
	public static final String CLICK_16 = "click_16";
	public static final String CLICK_17 = "click_17";
	public static final String CLICK_18 = "click_18";
	public static final String CLICK_19 = "click_19";
	public static final String CLICK_20 = "click_20";
	public static final String CLICK_21 = "click_21";
	public static final String CLICK_22 = "click_22";
	public static final String CLICK_23 = "click_23";
	public static final String CLICK_24 = "click_24";
	public static final String CLICK_25 = "click_25";
	public static final String CLICK_26 = "click_26";
	public static final String CLICK_27 = "click_27";
	public static final String CLICK_28 = "click_28";
	public static final String CLICK_29 = "click_29";
	public static final String CLICK_30 = "click_30";
	public static final String CLICK_31 = "click_31";
	public static final String CLICK_32 = "click_32";
	public static final String CLICK_33 = "click_33";
	public static final String CLICK_34 = "click_34";
	public static final String CLICK_35 = "click_35";

	/**
	 * PLAY_5 to PLAY_13 extend the earlier PLAY series with no gaps.
	 */
	public static final String PLAY_5 = "play_5";
	public static final String PLAY_6 = "play_6";
	public static final String PLAY_7 = "play_7";
	public static final String PLAY_8 = "play_8";
	public static final String PLAY_9 = "play_9";
	public static final String PLAY_10 = "play_10";
	public static final String PLAY_11 = "play_11";
	public static final String PLAY_12 = "play_12";
	public static final String PLAY_13 = "play_13";

	//视频转发
	public static final String CLICK_FORWARD = "click_forward";
	/**
	 * The two UA keys share a suffix but differ in their verb: one is for selecting and one for
	 * clicking.
	 */
	public static final String SELECT_UA = "select_ua";
	public static final String CLICK_UA = "click_ua";
	//点击视频
	public static final String CLICK_VIDEO = "click_video";
	//小视频详情
	public static final String SMALL_VIDEO_DETAIL = "small_video_detail";
	//滑动刷新
	public static final String SLIDE_REFRECH = "slide_refrech ";
	//短视频详情
	public static final String SHORT_VIDEO_DETAIL = "short_video_detail";
	//视频详情 - 举报
	public static final String VIDEO_DETAIL_REPORT = "video_detail_report";
	//视频详情列表 - 不感兴趣
	public static final String VIDEO_DETAIL_LOSE_INTEREST = "video_detail_lose_interest";
}
