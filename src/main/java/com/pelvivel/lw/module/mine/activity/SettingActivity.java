/*
 * Settings screen with a back button and a logout button. onResume shows the logout button only
 * while UserHelper reports a login. Clicking it sends the logout request for the current user id,
 * with LogoutCallback handling the reply.
 */
package com.pelvivel.lw.module.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.base.BaseBackActivity;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.mitang.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置：登录时显示安全退出
 */
public class SettingActivity extends BaseBackActivity implements View.OnClickListener {
    static final String TAG = SettingActivity.class.getSimpleName();

    Button mBt_safe_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mBt_safe_exit = findViewById(R.id.bt_safe_exit);
        mBt_safe_exit.setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so the button is updated each time the screen
        // comes back to the front.
        mBt_safe_exit.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.bt_safe_exit) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", UserHelper.getUserId());
            // Nothing changes locally here; the reply goes to LogoutCallback.
            BusinessRequest.request(RequestConstants.LOGINOUT, params, new LogoutCallback(this));
        }
    }
}
