/*
 * Fills AccountManagerActivity's account screen with the user's nickname, phone, WeChat binding
 * state and avatar. On a successful response it writes the server values into the activity's
 * fields and views. It also caches them in preferences, under keys made of the stored login phone
 * plus a suffix. On failure it falls back to the values UserHelper holds locally, and does nothing
 * if no user is logged in. Both paths mask an eleven-digit phone by keeping its first three and
 * last four digits.
 */
package com.pelvivel.lw.module.mine.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.MineBean;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;

/**
 * 个人信息
 */

class AccountInfoCallback extends HttpCallback {
    /**
     * Activity whose views and mPhone/mWechat fields this callback writes.
     */
    final AccountManagerActivity activity;

    AccountInfoCallback(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Exception e) {
        // Offline fallback: only a logged-in user gets the cached name, photo and phone; otherwise
        // the screen is left as it was.
        if (UserHelper.isLoggedIn()) {
            Glide.with(this.activity).load(UserHelper.getUserPhoto()).into(this.activity.accountImage);
            this.activity.nameTxt.setText(UserHelper.getUserName());
            // The login phone is kept in preferences under "USER_PHONE_NUMBER" and defaults to ""
            // when absent.
            String savedPhone = (String) PreferenceUtils.get(LwVideoApp.getContext(), "USER_PHONE_NUMBER", "");
            if (this.activity.isChinaPhoneLegal(savedPhone)) {
                // Masking keeps characters 0-2 and 7-10, so 13812345678 becomes 138****5678.
                // substring(7, 11) needs at least eleven characters, which is why the number must
                // first pass isChinaPhoneLegal.
                String maskedPhone = savedPhone.substring(0, 3) + "****" + savedPhone.substring(7, 11);
                this.activity.phoneTxt.setText("手机号 (" + maskedPhone + ")");
                this.activity.mTv_updata.setText("变更");
                if (!UserHelper.getWechat().equals("")) {
                    this.activity.weixinBindTxt.setText("已绑定");
                    this.activity.accountWeixinLayout.setEnabled(false);
                } else {
                    this.activity.weixinBindTxt.setText("去绑定");
                    this.activity.accountWeixinLayout.setEnabled(true);
                }
            } else {
                // When the saved login phone fails the check, the account is treated as
                // WeChat-bound and the WeChat row is disabled. The phone row then comes from the
                // customer phone instead.
                this.activity.weixinBindTxt.setText("已绑定");
                this.activity.accountWeixinLayout.setEnabled(false);
                String customerPhone = UserHelper.getCustomerPhone();
                // An empty customer phone offers binding. A non-empty one offers changing, even
                // when it fails the format check and so is not displayed.
                if (customerPhone.equals("")) {
                    this.activity.mTv_updata.setText("去绑定");
                } else {
                    if (this.activity.isChinaPhoneLegal(customerPhone)) {
                        String maskedCustomerPhone = customerPhone.substring(0, 3) + "****" + customerPhone.substring(7, 11);
                        this.activity.phoneTxt.setText("手机号 (" + maskedCustomerPhone + ")");
                    }

                    this.activity.mTv_updata.setText("变更");
                }
            }
        }
    }

    @Override
    public void onResult(String result, String url) {
        MineBean bean = JsonUtils.fromJson(result, MineBean.class);
        // Only the code "0000" counts as success; a null bean, a null code or any other code
        // leaves the screen untouched.
        if (bean != null && bean.getCode() != null && bean.getCode().equals("0000")) {
            MineBean.DataBean data = bean.getData();
            if (data != null) {
                this.activity.nameTxt.setText(data.getNickname());
                this.activity.mPhone = data.getPhoneNum();
                String maskedPhone;
                // Length 11 is the only check here, so any eleven-character value is masked. Other
                // lengths, or null, show the bare label and offer binding.
                if (this.activity.mPhone != null && this.activity.mPhone.length() == 11) {
                    maskedPhone = this.activity.mPhone.substring(0, 3) + "****" + data.getPhoneNum().substring(7, 11);
                    this.activity.phoneTxt.setText("手机号 (" + maskedPhone + ")");
                    this.activity.mTv_updata.setText("变更");
                } else {
                    this.activity.phoneTxt.setText("手机号");
                    this.activity.mTv_updata.setText("去绑定");
                }

                String emptyPhone = "";
                this.activity.mWechat = data.getWechat();
                // A null or empty WeChat value counts as unbound.
                if (this.activity.mWechat == null || this.activity.mWechat.equals("")) {
                    this.activity.weixinBindTxt.setText("去绑定");
                }
        else{
                    this.activity.weixinBindTxt.setText("已绑定");
                }


                // Cache keys are the login phone plus NAME, WECHAT, TEL or PHOTO, so each login
                // phone keeps its own set. A null WeChat or phone is stored as "".
                String accountPhone = (String) PreferenceUtils.get(LwVideoApp.getContext(), "USER_PHONE_NUMBER", "");
                PreferenceUtils.put(this.activity, accountPhone + "NAME", data.getNickname());
                PreferenceUtils.put(this.activity, accountPhone + "WECHAT", data.getWechat() == null ? "" : data.getWechat());
                String phoneNumber = data.getPhoneNum() != null ? data.getPhoneNum() : emptyPhone;
                PreferenceUtils.put(this.activity, accountPhone + "TEL", phoneNumber);
                // The avatar URL is cached and then loaded with a cross-fade and an
                // AvatarLoadListener. If building the request throws, or there is no URL, the
                // default photo resource is shown.
                if (data.getUserAvatar() != null) {
                    try {
                        PreferenceUtils.put(this.activity, accountPhone + "PHOTO", data.getUserAvatar());
                        RequestBuilder<Drawable> request = Glide.with(this.activity).load(data.getUserAvatar());
                        request.transition(new DrawableTransitionOptions().crossFade());
                        request.listener(new AvatarLoadListener(this));
                        request.into(this.activity.accountImage);
                    } catch (Exception e) {
                        this.activity.accountImage.setImageResource(R.mipmap.photo);
                    }
                } else {
                    this.activity.accountImage.setImageResource(R.mipmap.photo);
                }

                Log.d(AccountManagerActivity.TAG, "onResult: http://" + data.getUserAvatar());
            }
        }

    }
}
