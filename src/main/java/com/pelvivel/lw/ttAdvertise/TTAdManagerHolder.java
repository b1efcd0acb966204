/*
 * Sets up the ads SDK and the game SDK once per process and gives out a single cached TTAdNative.
 * init(Application) must run first; get() and anything built on it throw until it has. The ads app
 * id and the four game ad ids come from PreferenceUtils, and each read is cast to String. The game
 * app id and host are fixed strings.
 */
package com.pelvivel.lw.ttAdvertise;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.d.CmGameAppInfo;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;

public class TTAdManagerHolder {

    /**
     * Set only by doInit after TTAdSdk.init returns; get() checks it.
     */
    private static boolean sInit;
    /**
     * Created lazily on the first getmTTAdNative call and reused after that.
     */
    private static TTAdNative mTTAdNative;

    private static TTAdConfig buildConfig(Context context) {
        // The stored value is cast to String, so a preference saved with another type throws
        // ClassCastException here.
        String appId = (String) PreferenceUtils.get("bhsp_csj_appid", "YOUR_APP_ID");
        return new TTAdConfig.Builder()
                .appId(appId)  //媒体id
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(context.getResources().getString(R.string.app_name)) //自定义应用名称
                .titleBarTheme(1)//落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3, 5, 1) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
    }

    private static void doInit(Context context) {
        // Guards against a second TTAdSdk.init in the same process; later calls are ignored.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
    }

    public static TTAdManager get() {
        if (!sInit) {
            // Fails fast when get() runs before init(Application), instead of returning an
            // unusable manager.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Application application) {
        // The ads SDK is set up before the game SDK; the two calls are independent of each other's
        // result.
        doInit(application);
        initGameSdk(application);
    }

    private static void initGameSdk(Application application) {
        // Four ids are read the same way as the app id, each with its own default and a String
        // cast.
        String baoQuId1 = (String) PreferenceUtils.get("bhsp_baoqu_1_adid", "YOUR_AD_ID_1");
        String baoQuId2 = (String) PreferenceUtils.get("bhsp_baoqu_2_adid", "YOUR_AD_ID_2");
        String baoQuId3 = (String) PreferenceUtils.get("bhsp_baoqu_3_adid", "YOUR_AD_ID_3");
        String baoQuId4 = (String) PreferenceUtils.get("bhsp_baoqu_4_adid", "YOUR_AD_ID_4");


        CmGameAppInfo appInfo = new CmGameAppInfo();
        appInfo.setAppId("YOUR_GAME_APP_ID");
        appInfo.setAppHost("https://game-area.example");
        appInfo.setFlag(true);


        CmGameAppInfo.BaoQuAdInfo baoQuInfo = new CmGameAppInfo.BaoQuAdInfo();
        // 此处需对应申请到的宝趣 1.0 adid
        baoQuInfo.setAdId10(baoQuId1);
        // 此处需对应申请到的宝趣 1.1 adid
        baoQuInfo.setAdId11(baoQuId2);
        // 此处需对应申请到的宝趣 1.2 adid
        baoQuInfo.setAdId12(baoQuId3);
        // 此处需对应申请到的宝趣 1.3 adid
        baoQuInfo.setAdId13(baoQuId4);
        appInfo.setAdIds(baoQuInfo);

        // The image loader passed here is how the game SDK loads pictures through Glide.
        CmGameSdk.init(application, appInfo, new CmGameImageLoader(), false);

    }

    /**
     * 初始化 TTAdNative
     */
    public static void initTTAdNative(Context context) {
        // Uses the application context, so the cached instance does not hold on to an Activity;
        // get() throws if init was skipped.
        mTTAdNative = get().createAdNative(context.getApplicationContext());
        // (可选，否则部分功能没法启动)申请部分权限，如read_phone_state,防止获取不了imei时候，下载类广告没法回调
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
    }

    /**
     * The context matters only on the first call; later calls return the cached instance whatever
     * context is passed.
     */
    public static TTAdNative getmTTAdNative(Context context) {
        if (null != mTTAdNative) {
            return mTTAdNative;
        }
        initTTAdNative(context);
        return mTTAdNative;
    }

}
