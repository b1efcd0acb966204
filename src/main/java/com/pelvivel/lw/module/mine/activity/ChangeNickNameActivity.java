/*
 * Lets the user change their nickname. The input field's TextWatcher callbacks enable or disable
 * the save button as the text changes. A save click trims the text, rejects it if empty, and
 * otherwise sends a SETUPUSER request keyed by the current user id with update type "1". The reply
 * goes to a ChangeNickNameCallback that is given this activity.
 */
package com.pelvivel.lw.module.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.module.base.BaseBackActivity;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.util.StatusBarUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.mitang.R;

import java.util.HashMap;
import java.util.Map;

public class ChangeNickNameActivity extends BaseBackActivity implements View.OnClickListener, TextWatcher {

    private ImageView backBtn;
    private EditText mNickname_input_nickname;
    private Button mNickname_save_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);
        // The status_bar_view is first sized to the measured status bar height and then styled by
        // StatusBarUtils, before any other view is looked up.
        StatusBarUtils.setViewHeight(findViewById(R.id.status_bar_view), StatusBarUtils.getStatusBarHeight(this));
        StatusBarUtils.initStatusBarView(findViewById(R.id.status_bar_view));
        init();
    }

    private void init() {
        backBtn = findViewById(R.id.back_btn);
        mNickname_save_btn = findViewById(R.id.nickname_save_btn);
        mNickname_save_btn.setOnClickListener(this);
        mNickname_input_nickname = findViewById(R.id.nickname_input_nickname);
        backBtn.setOnClickListener(this);
        mNickname_input_nickname.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.nickname_save_btn:
                // The text is trimmed, so input made only of spaces counts as empty here and gets
                // the format toast. onTextChanged also keeps the button disabled for such input.
                String newName = mNickname_input_nickname.getText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.show("请输入正确格式昵称");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", UserHelper.getUserId());
                // Update type "1" marks a nickname change on the shared SETUPUSER request; the
                // phone-number screen sends "2" to the same endpoint.
                map.put("updateType", "1");
                map.put("nickname", newName);
                BusinessRequest.request(RequestConstants.SETUPUSER, map, new ChangeNickNameCallback(this));
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled only when the text has at least one non-whitespace character. For
        // example, "  " leaves it disabled and " a " enables it. Empty text takes the outer else
        // branch, which has the same result.
        if (s.length() > 0) {
            if (!s.toString().trim().equals("")) {
                mNickname_save_btn.setEnabled(true);
            } else {
                mNickname_save_btn.setEnabled(false);
            }
        } else {
            mNickname_save_btn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
