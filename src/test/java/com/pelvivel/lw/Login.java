package com.pelvivel.lw;

import com.pelvivel.lw.util.PreferenceUtils;

import java.util.Map;

import backend.Backend;

/**
 * Signs a seeded user in on the backend stand-in and stores the keys the app keeps after a login.
 */
public final class Login {

    private Login() {
    }

    /**
     * Keys are prefixed with the phone number, so the phone stored under USER_PHONE_NUMBER selects
     * which id, name and sign-in token are read.
     */
    public static void as(Backend backend, String phone) {
        Map<String, Object> user = backend.users.byPhone(phone);
        PreferenceUtils.put("USER_PHONE_NUMBER", phone);
        PreferenceUtils.put(phone + "USERID", ((Number) user.get("id")).intValue());
        PreferenceUtils.put(phone + "NAME", user.get("nickname"));
        PreferenceUtils.put(phone + "TOKEN", backend.users.signIn(phone));
    }
}
