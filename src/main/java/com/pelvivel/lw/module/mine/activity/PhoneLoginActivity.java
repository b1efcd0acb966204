/*
 * Phone and SMS code form built around hook methods. onCreate inflates layoutId and sends the
 * back, get-code and submit views to onClick. onClick validates the input, then uses smsCodeType
 * and smsCodeCallback for the code request, or submit for the final request. Subclasses such as
 * BindPhoneActivity override these hooks to reuse the form for another request. A 60-second timer
 * tied to the get-code view starts with each code request and is cancelled in onDestroy.
 */
package com.pelvivel.lw.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.base.BaseBackActivity;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.Response;
import com.pelvivel.lw.user.countdown.VerifyCodeTimer;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.mitang.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号验证码登录；BindPhoneActivity 沿用同一表单，只换验证码类型与提交的请求
 */
public class PhoneLoginActivity extends BaseBackActivity implements View.OnClickListener {
    static final String TAG = PhoneLoginActivity.class.getSimpleName();

    Button mBt_login;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView getCode;
    private VerifyCodeTimer mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the hook, so a subclass layout must still contain every id looked up below,
        // or findViewById returns null and setting listeners throws.
        setContentView(layoutId());
        phoneInput = findViewById(R.id.edt_phone);
        codeInput = findViewById(R.id.edt_sms);
        getCode = findViewById(R.id.tv_getsms);
        mBt_login = findViewById(R.id.bt_login);
        findViewById(R.id.back_btn).setOnClickListener(this);
        getCode.setOnClickListener(this);
        mBt_login.setOnClickListener(this);
        // 60000 ms total with 1000 ms ticks gives 60 ticks, driving the get-code text view.
        mTimeCount = new VerifyCodeTimer(60000L, 1000L, getCode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read on every click, even back, since both the code request and submit use it.
        String phone = phoneInput.getText().toString().trim();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_getsms) {
            // The only phone check is a trimmed length of exactly 11 characters; the characters
            // themselves are not checked.
            if (phone.length() != 11) {
                ToastUtils.show("请输入正确手机号");
                return;
            }
            // Started before the request is sent, so the countdown runs even if the request later
            // fails.
            mTimeCount.start();
            Map<String, Object> params = new HashMap<>();
            params.put("phoneNum", phone);
            params.put("registerType", 1);
            params.put("type", smsCodeType());
            BusinessRequest.request(RequestConstants.GETSMSCODE, params, smsCodeCallback());
        } else if (id == R.id.bt_login) {
            String code = codeInput.getText().toString().trim();
            // Needs an 11-character phone and any non-empty code.
            if (phone.length() != 11 || TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入手机号和验证码");
                return;
            }
            // Blocks repeat submits; this class never makes the button clickable again.
            mBt_login.setClickable(false);
            submit(phone, code);
        }
    }

    int layoutId() {
        return R.layout.activity_phone_login;
    }

    int smsCodeType() {
        return 1;
    }

    HttpCallback smsCodeCallback() {
        return new HttpCallback() {
            @Override
            public void onResult(String result, String url) {
                Response response = JsonUtils.fromJson(result, Response.class);
                // A toast appears only for a parsed response whose code is not "0000" and that has
                // a message; a failed parse or "0000" stays silent.
                if (response != null && !"0000".equals(response.code) && response.message != null) {
                    ToastUtils.show(response.message);
                }
            }
        };
    }

    /**
     * Default final step is the login request, and PhoneLoginCallback also receives the phone
     * number.
     */
    void submit(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNum", phone);
        params.put("smsCode", code);
        BusinessRequest.request(RequestConstants.LOGIN, params, new PhoneLoginCallback(this, phone));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the destroyed activity's view.
        mTimeCount.cancel();
        super.onDestroy();
    }
}
