/*
 * Handles the phone-login reply for PhoneLoginActivity, making its login button clickable again on
 * failure and on every result. A "0000" reply with data stores the account fields in preferences
 * and reports the login, plus a register event on first login. It then finishes the activity and
 * runs the next queued task. Other codes show the server's message.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.task.queue.TaskQueue;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.LoginBean;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.lw.util.ToastUtils;

class PhoneLoginCallback extends HttpCallback {
	final PhoneLoginActivity activity;
	final String phoneNumber;

	PhoneLoginCallback(PhoneLoginActivity phoneLoginActivity, String phoneNumber) {
		this.activity = phoneLoginActivity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onFailed(Exception exception) {
		activity.mBt_login.setClickable(true);
	}

	@Override
	public void onResult(String result, String url) {
		activity.mBt_login.setClickable(true);
		LogUtils.debug(PhoneLoginActivity.TAG, "phone login: " + result);
		LoginBean loginBean = JsonUtils.fromJson(result, LoginBean.class);
		// A reply that does not parse, or has no code, shows a toast only when the raw text
		// contains the expired-code message; otherwise nothing is shown.
		if (loginBean == null || loginBean.getCode() == null) {
			if (result.contains("验证码失效")) {
				ToastUtils.show("验证码失效");
			}
		} else if (loginBean.getCode().equals("0000")) {
			LoginBean.DataBean data = loginBean.getData();
			// A success code with null data does nothing further, so the user stays on the login
			// screen.
			if (data != null) {
				// The phone number is stored under a fixed key and also prefixes each per-account
				// key. For a number N, the keys are NAPPID, NTOKEN, NSIGN, NNAME and NUSERID.
				PreferenceUtils.put(activity, "USER_PHONE_NUMBER", phoneNumber);
				PreferenceUtils.put(activity, phoneNumber + "APPID", data.getAppId());
				PreferenceUtils.put(activity, phoneNumber + "TOKEN", data.getToken());
				PreferenceUtils.put(activity, phoneNumber + "SIGN", data.getSign());
				PreferenceUtils.put(activity, phoneNumber + "NAME", data.getName());
				PreferenceUtils.put(activity, phoneNumber + "USERID", data.getUserId());
				// The register event is sent only when the server marks this as a first login; the
				// click and login events below are sent every time.
				if (data.isFirstLogin()) {
					NiuBuriedManager.getInstance().registerEvent("" + phoneNumber, "" + data.getUserId());
				}

				NiuBuriedManager.getInstance().trackClickEvent("click_17", "reg_page", "注册登录", "", "登录");
				NiuBuriedManager.getInstance().loginEvent("" + phoneNumber, "" + data.getUserId());

				// The login activity is finished before the task queue moves on to its next task.
				activity.finish();
				TaskQueue.getInstance().runNext();

			}
		} else {
			ToastUtils.show(loginBean.getMessage());
		}
	}
}
