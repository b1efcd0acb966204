/*
 * Static helpers for the signed-in user and for device identity. Per-user preference entries are
 * keyed by the stored USER_PHONE_NUMBER plus a suffix such as TOKEN or NAME, so each getter first
 * reads that number and then its own key. The -1 default of getUserId doubles as the logged-out
 * signal for isLoggedIn, and clearUserInfo removes the suffixed entries to log out.
 */
package com.pelvivel.lw.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.lw.module.mine.activity.PhoneLoginActivity;
import com.pelvivel.lw.module.welcome.MainActivity;

import java.util.UUID;

public class UserHelper {
    public static void clearUserInfo() {
        // Removes the entry keyed by the bare phone number and each suffixed entry, but leaves
        // USER_PHONE_NUMBER itself in place.
        String userPhoneNumber = (String) PreferenceUtils.getValue("USER_PHONE_NUMBER", "");
        PreferenceUtils.remove(userPhoneNumber);
        PreferenceUtils.remove(userPhoneNumber + "APPID");
        PreferenceUtils.remove(userPhoneNumber + "TOKEN");
        PreferenceUtils.remove(userPhoneNumber + "SIGN");
        PreferenceUtils.remove(userPhoneNumber + "NAME");
        PreferenceUtils.remove(userPhoneNumber + "USERID");
        PreferenceUtils.remove(userPhoneNumber + "WECHAT");
        PreferenceUtils.remove(userPhoneNumber + "TEL");
        PreferenceUtils.remove(userPhoneNumber + "PHOTO");
    }

    public static String getAppId() {
        String userPhoneNumber = (String) PreferenceUtils.get(LwVideoApp.getInstance(), "USER_PHONE_NUMBER", "");
        return (String) PreferenceUtils.get(LwVideoApp.getInstance(), userPhoneNumber + "APPID", "");
    }

    public static String getCustomerPhone() {
        return (String) PreferenceUtils.get(LwVideoApp.getInstance(), "customer_phone", "");
    }

    public static String getUserName() {
        String userPhoneNumber = (String) PreferenceUtils.get(LwVideoApp.getInstance(), "USER_PHONE_NUMBER", "");
        return (String) PreferenceUtils.get(LwVideoApp.getInstance(), userPhoneNumber + "NAME", "");
    }

    public static String getUserPhoto() {
        String userPhoneNumber = (String) PreferenceUtils.get(LwVideoApp.getInstance(), "USER_PHONE_NUMBER", "");
        return (String) PreferenceUtils.get(LwVideoApp.getInstance(), userPhoneNumber + "PHOTO", "");
    }

    public static String getDeviceSerial() {
        // Build.SERIAL is used only below API 28 (P); from P on this returns an empty string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return Build.SERIAL;
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceUuid() {
        // The id is computed once and cached under "uuid", and later calls return the cached
        // value.
        String uuid = (String) PreferenceUtils.get(LwVideoApp.getInstance(), "uuid", "");
        if (uuid.equals("")) {
            final String androidId = Settings.Secure.getString(LwVideoApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceId = null;
            // Any exception leaves deviceId null, and the id is then built with an empty device
            // part.
            try {// 需要动态权限 READ_PHONE_STATE
                deviceId = ((TelephonyManager) LwVideoApp.getInstance().
                        getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
            }
            String androidIdOrEmpty = androidId == null ? "" : androidId;
            String deviceIdOrEmpty = deviceId == null ? "" : deviceId;
            // With neither source available, the serial is returned but not cached, so the next
            // call tries again.
            if (TextUtils.isEmpty(androidIdOrEmpty) && TextUtils.isEmpty(deviceIdOrEmpty)) {
                uuid = getDeviceSerial();
            } else {
                // Each hash code is sign-extended into one 64-bit half. For example, an ANDROID_ID
                // hashing to 5 and a device id hashing to -1 give
                // 00000000-0000-0005-ffff-ffffffffffff.
                UUID deviceUuid = new UUID(androidIdOrEmpty.hashCode(), deviceIdOrEmpty.hashCode());
                uuid = deviceUuid.toString();
                PreferenceUtils.put(LwVideoApp.getInstance(), "uuid", uuid);
            }
        }
        return uuid;
    }

    public static int getUserId() {
        String userPhoneNumber = (String) PreferenceUtils.get(LwVideoApp.getInstance(), "USER_PHONE_NUMBER", "");
        // The cast assumes the stored value is an Integer; -1 means no user id is stored.
        return (Integer) PreferenceUtils.get(LwVideoApp.getInstance(), userPhoneNumber + "USERID", -1);
    }

    public static String getWechat() {
        String userPhoneNumber = (String) PreferenceUtils.get(LwVideoApp.getInstance(), "USER_PHONE_NUMBER", "");
        return (String) PreferenceUtils.get(LwVideoApp.getInstance(), userPhoneNumber + "WECHAT", "");
    }

    /**
     * A stored id of 0 counts as logged in; only the -1 default or a negative id reads as logged
     * out.
     */
    public static boolean isLoggedIn() {
        return getUserId() > -1;
    }

    /**
     * Opens the phone login screen.
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void handleTokenExpired(Context context) {
        ToastUtils.show("用户Token失效，请重新登录");
        clearUserInfo();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", "tab2");
        context.startActivity(intent);
    }
}
