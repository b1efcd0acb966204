/*
 * Checks how UserHelper reads stored preferences. User fields live under keys prefixed by the
 * saved phone number, and logout clears them but keeps that number. The device UUID comes from
 * ANDROID_ID and is then cached in the uuid preference.
 */
package com.pelvivel.lw.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserHelperTest {

    @Test
    public void userKeysArePerPhoneAndClearedOnLogout() {
        assertFalse(UserHelper.isLoggedIn());
        PreferenceUtils.put("USER_PHONE_NUMBER", "13812345678");
        // Each key carries the USER_PHONE_NUMBER value as its prefix, here 13812345678 followed by
        // USERID, APPID or NAME.
        PreferenceUtils.put("13812345678USERID", 5);
        PreferenceUtils.put("13812345678APPID", "app-5");
        PreferenceUtils.put("13812345678NAME", "Lin");
        assertTrue(UserHelper.isLoggedIn());
        assertEquals(5, UserHelper.getUserId());
        assertEquals("app-5", UserHelper.getAppId());
        assertEquals("Lin", UserHelper.getUserName());

        UserHelper.clearUserInfo();
        assertFalse(UserHelper.isLoggedIn());
        assertEquals("", UserHelper.getAppId());
        assertEquals("the phone key itself stays", "13812345678", PreferenceUtils.get("USER_PHONE_NUMBER", ""));
    }

    @Test
    public void deviceUuidIsComputedOnceAndCached() {
        // An empty result is not stored: after ANDROID_ID is set, the next call returns a
        // non-empty id.
        assertEquals("no ids at all gives the uncached serial", "", UserHelper.getDeviceUuid());
        Settings.Secure.putString(LwVideoApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        String uuid = UserHelper.getDeviceUuid();
        assertNotEquals("", uuid);
        assertEquals(uuid, PreferenceUtils.get("uuid", ""));
        // Overwriting the stored uuid and reading it back shows the preference is consulted before
        // ANDROID_ID.
        PreferenceUtils.put("uuid", "cached-id");
        assertEquals("cached-id", UserHelper.getDeviceUuid());
    }
}
