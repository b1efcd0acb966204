/*
 * Reuses the phone and code form and its checks from PhoneLoginActivity, overriding only the
 * layout, the code type sent with the SMS request, that request's callback, and the final submit,
 * which binds the phone to the current user id instead of logging in.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.mitang.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 为账号绑定手机号：与登录同样的手机号与验证码表单
 */
public class BindPhoneActivity extends PhoneLoginActivity {
    static final String TAG = BindPhoneActivity.class.getSimpleName();

    @Override
    int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    int smsCodeType() {
        // Sent as the "type" parameter of the SMS code request; the login form sends 1.
        return 3;
    }

    @Override
    HttpCallback smsCodeCallback() {
        return new BindPhoneCodeCallback(this);
    }

    @Override
    void submit(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", UserHelper.getUserId());
        params.put("phoneNum", phone);
        params.put("smsCode", code);
        BusinessRequest.request(RequestConstants.WECHATBINGPHONE, params, new BindPhoneCallback(this));
    }
}
