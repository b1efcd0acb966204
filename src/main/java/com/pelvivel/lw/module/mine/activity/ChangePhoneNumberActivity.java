/*
 * Changes the account's phone number in two steps: first fetch an SMS code for the new number,
 * then submit the old number, the new number and the code together. The same onTextChanged handler
 * listens to all three inputs. It recolours and enables the code link and the confirm button from
 * the current field lengths and the link's label. A VerifyCodeTimer bound to the code link is
 * started when a code is requested and cancelled in onDestroy. Requests go through BusinessRequest
 * with callbacks that are each given this activity.
 */
package com.pelvivel.lw.module.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.user.countdown.VerifyCodeTimer;
import com.pelvivel.lw.module.base.BaseBackActivity;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.util.NetworkUtils;
import com.pelvivel.lw.util.StatusBarUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.mitang.R;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneNumberActivity extends BaseBackActivity implements View.OnClickListener, TextWatcher {
	static final String TAG = ChangePhoneNumberActivity.class.getSimpleName();

	private ImageView backBtn;
	private TextView mTv_getsms;
	private EditText mEdt_phone_new_number;
	private Button mBt_confirm_modification;
	private EditText mEdt_sms;
	private EditText mEdt_phone_old_number;
	private VerifyCodeTimer mTimeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone_number);

		StatusBarUtils.setViewHeight(findViewById(R.id.status_bar_view), StatusBarUtils.getStatusBarHeight(this));
		StatusBarUtils.initStatusBarView(findViewById(R.id.status_bar_view));
		init();
	}

	private void init() {
		backBtn = findViewById(R.id.back_btn);
		mTv_getsms = findViewById(R.id.tv_getsms);
		mEdt_phone_new_number = findViewById(R.id.edt_phone_new_number);
		mBt_confirm_modification = findViewById(R.id.bt_confirm_modification);
		mEdt_sms = findViewById(R.id.edt_sms);
		mEdt_phone_old_number = findViewById(R.id.edt_phone_old_number);
		backBtn.setOnClickListener(this);
		mTv_getsms.setOnClickListener(this);
		mBt_confirm_modification.setOnClickListener(this);

		mEdt_phone_new_number.addTextChangedListener(this);
		mEdt_sms.addTextChangedListener(this);
		mEdt_phone_old_number.addTextChangedListener(this);
		// The timer runs 60000 ms in 1000 ms steps, a 60-second countdown that is given the code
		// link view.
		mTimeCount = new VerifyCodeTimer(60000L, 1000L, mTv_getsms);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				finish();
				break;
			case R.id.tv_getsms:
				String phoneNum = mEdt_phone_new_number.getText().toString().trim();
				// This click checks only that the number is non-empty. The 11-character rule comes
				// from onTextChanged, which leaves the link unclickable for any other length.
				if (!TextUtils.isEmpty(phoneNum)) {
					if (!NetworkUtils.isNetworkAvailable(LwVideoApp.getAppContext())) {
						ToastUtils.show("当前无网络");
						return;
					}
					// The countdown starts before the request is sent, so it runs whatever the
					// request's outcome.
					mTimeCount.start();
					Map<String, Object> params = new HashMap<>();
					params.put("phoneNum", phoneNum);
					params.put("registerType", 1);
					params.put("type", 5);
					BusinessRequest.request(RequestConstants.GETSMSCODE, params, new ChangePhoneCodeCallback(this));
				} else {
					ToastUtils.show("请输入正确手机号");
				}
				break;

			case R.id.bt_confirm_modification:
				String confirmNumber = mEdt_phone_new_number.getText().toString();
				String oldNumber = mEdt_phone_old_number.getText().toString();
				// The checks run in order: both numbers exactly 11 characters, then the two
				// numbers differ, then a non-empty code. The first check that fails shows its
				// toast and returns without sending a request. The lengths are of the raw,
				// untrimmed text.
				if (mEdt_phone_new_number.length() != 11 || mEdt_phone_old_number.length() != 11) {
					ToastUtils.show("请输入正确手机号");
					return;
				}
				if (confirmNumber.equals(oldNumber)) {
					ToastUtils.show("请输入与原号码不同手机号");
					return;
				}

				if (mEdt_sms.length() == 0) {
					ToastUtils.show("请输入正确验证码");
					return;
				}

				Map<String, Object> updateParams = new HashMap<>();
				updateParams.put("id", UserHelper.getUserId());
				// Update type "2" marks a phone change on the same SETUPUSER request that the
				// nickname screen sends with "1".
				updateParams.put("updateType", "2");
				updateParams.put("oldPhoneNum", mEdt_phone_old_number.getText().toString());
				updateParams.put("smsCode", mEdt_sms.getText().toString());
				updateParams.put("phoneNum", mEdt_phone_new_number.getText().toString());
				BusinessRequest.request(RequestConstants.SETUPUSER, updateParams, new ChangePhoneCallback(this));

				break;

		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The link turns orange and clickable only when the new number has 11 characters and the
		// link shows exactly the label "获取验证码". Any other label keeps it grey and unclickable,
		// even with a full number.
		if (mEdt_phone_new_number.length() == 11 && mTv_getsms.getText().toString().equals("获取验证码")) {
			mTv_getsms.setTextColor(Color.parseColor("#FF6C23"));
			mTv_getsms.setClickable(true);
		} else {
			mTv_getsms.setTextColor(Color.parseColor("#C7C5BD"));
			mTv_getsms.setClickable(false);
		}
		// Confirm needs both numbers at 11 characters and a non-empty code. For example, lengths
		// 11 and 11 with code "1" enable it, but 11 and 10 with code "1234" do not.
		if (mEdt_phone_new_number.length() == 11 && mEdt_sms.length() > 0 && mEdt_phone_old_number.length() == 11) {
			mBt_confirm_modification.setEnabled(true);
		} else {
			mBt_confirm_modification.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	protected void onDestroy() {
		// Cancels the countdown before the activity tears down, so it does not keep running
		// against mTv_getsms after the screen closes.
		mTimeCount.cancel();
		super.onDestroy();
	}
}
