/*
 * Feedback screen: onCreate attaches a text watcher to the content field and an editor action
 * listener to the contact field, both given this activity. submit sends the trimmed content and
 * contact with the user id and device id. A progress dialog that cannot be cancelled stays up
 * until dismissLoadingDialog is called.
 */
package com.pelvivel.lw.module.mine.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.base.BaseBackActivity;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.mitang.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈：最多 140 字与联系方式，提交时显示加载框
 */
public class FeedBackActivity extends BaseBackActivity implements View.OnClickListener {
    static final String TAG = FeedBackActivity.class.getSimpleName();

    /**
     * Package-visible, unlike the input fields, so helpers in this package that hold the activity
     * can update it.
     */
    TextView mTv_count;
    private EditText contentInput;
    private EditText contactInput;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mTv_count = findViewById(R.id.tv_count);
        contentInput = findViewById(R.id.edt_content);
        contactInput = findViewById(R.id.edt_contact);
        // The watcher and listener receive the activity itself, so they act through its
        // package-visible members.
        contentInput.addTextChangedListener(new FeedBackTextWatcher(this));
        contactInput.setOnEditorActionListener(new FeedBackEditorActionListener(this));
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.bt_submit) {
            submit();
        }
    }

    private void submit() {
        // The last two arguments make the dialog indeterminate and not cancelable, so back does
        // not close it; only dismissLoadingDialog does.
        loadingDialog = ProgressDialog.show(this, null, "提交中...", true, false);
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        params.put("deviceId", UserHelper.getDeviceUuid());
        // Both fields are trimmed, and an empty field is sent as an empty string.
        params.put("content", contentInput.getText().toString().trim());
        params.put("contact", contactInput.getText().toString().trim());
        BusinessRequest.request(RequestConstants.USERSUGGESTIONS, params, new FeedBackCallback(this));
    }

    /**
     * Does nothing before the first submit, while the dialog is still null, or once it is closed,
     * so repeated calls have no effect.
     */
    void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
