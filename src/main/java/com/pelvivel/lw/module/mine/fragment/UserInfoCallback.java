/*
 * Turns the user-info response into MineFragment's logged-in or logged-out header and caches
 * profile fields in preferences. On code "0000" it shows the logged-in layout with nickname,
 * invitation code and avatar, stores those fields under keys prefixed by the saved phone number,
 * and then asks the fragment to load watch history. Code "a100007" clears the stored user and
 * refreshes. Any other code, a missing body, bad JSON or a network failure shows the login layout.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.MineBean;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.mitang.R;
import com.google.gson.JsonSyntaxException;

class UserInfoCallback extends HttpCallback {

    final MineFragment fragment;

    UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(Exception err) {
        fragment.mMine_login_layout.setVisibility(View.VISIBLE);
        fragment.mMine_login_done_layout.setVisibility(View.GONE);
    }

    @Override
    public void onResult(String result, String url) {
        LogUtils.i(MineFragment.TAG, "------" + result);
        // A response that arrives after the fragment is detached, or while its activity is
        // finishing, is dropped before any view or Glide call is made.
        if (!fragment.isAdded() || fragment.getActivity().isFinishing()) {
            return;
        }
        try {
            MineBean mine = JsonUtils.fromJson(result, MineBean.class);
            if (mine != null && mine.getCode() != null) {

                if (mine.getCode().equals("0000")) {

                    MineBean.DataBean data = mine.getData();
                    if (data != null) {
                        // The view updates are guarded by these layout checks, but the preference
                        // writes below still run when the layouts are null.
                        if (fragment.mMine_login_layout != null && fragment.mMine_login_done_layout != null) {

                            fragment.mMine_login_layout.setVisibility(View.GONE);
                            fragment.mMine_login_done_layout.setVisibility(View.VISIBLE);
                            fragment.userName.setText(data.getNickname());
                            fragment.mInviter = data.getInviter();
                            fragment.mTv_invitation_code.setText("邀请码:" + fragment.mInviter);

                        }

                        // The saved phone number prefixes every key; for example, phone "123"
                        // gives "123NAME", "123WECHAT", "123TEL" and "123PHOTO".
                        String USER_PHONE_NUMBER = (String) PreferenceUtils.get("USER_PHONE_NUMBER", "");

                        PreferenceUtils.put(USER_PHONE_NUMBER + "NAME", data.getNickname());

                        // Null WeChat and phone values are stored as empty strings, so older
                        // cached values are overwritten.
                        if (data.getWechat() == null) {
                            PreferenceUtils.put(USER_PHONE_NUMBER + "WECHAT", "");
                        } else {
                            PreferenceUtils.put(USER_PHONE_NUMBER + "WECHAT", data.getWechat());
                        }

                        if (data.getPhoneNum() == null) {
                            PreferenceUtils.put(USER_PHONE_NUMBER + "TEL", "");
                        } else {
                            PreferenceUtils.put(USER_PHONE_NUMBER + "TEL", data.getPhoneNum());
                        }

                        // The photo key is written only when an avatar exists. A null avatar
                        // leaves any older cached photo in place while the view shows the default
                        // image.
                        if (data.getUserAvatar() != null) {
                            PreferenceUtils.put(USER_PHONE_NUMBER + "PHOTO", data.getUserAvatar());

                            // The same default image is used as the placeholder while loading and
                            // as the fallback on a load error.
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.error(R.mipmap.photo);
                            requestOptions.placeholder(R.mipmap.photo);

                            if (fragment.mCircleimageview != null) {
                                RequestBuilder<Drawable> requestBuilder = Glide.with(fragment.getActivity()).load(data.getUserAvatar());
                                requestBuilder.apply(requestOptions);
                                requestBuilder.into(fragment.mCircleimageview);
                            }
                        } else {
                            if (fragment.mCircleimageview != null) {
                                fragment.mCircleimageview.setImageResource(R.mipmap.photo);
                            }
                        }

                    }


                    // History is requested after any "0000" response, even when data is null.
                    fragment.getHistory();

                } else if (mine.getCode().equals("a100007")) {
                    // For an expired token, the stored user info is cleared and the fragment is
                    // asked to refresh its user view.
                    ToastUtils.show("用户Token失效，请重新登录");
                    UserHelper.clearUserInfo();
                    fragment.refreshUserInfo();

                } else {
                    // Any other server code is treated as logged out.
                    fragment.mMine_login_layout.setVisibility(View.VISIBLE);
                    fragment.mMine_login_done_layout.setVisibility(View.GONE);
                }
            } else {
                fragment.mMine_login_layout.setVisibility(View.VISIBLE);
                fragment.mMine_login_done_layout.setVisibility(View.GONE);
            }
        } catch (JsonSyntaxException e) {
            LogUtils.e(MineFragment.TAG, "json error:" + e.getMessage());
            // Malformed JSON is logged and handled the same as a logged-out user.
            fragment.mMine_login_layout.setVisibility(View.VISIBLE);
            fragment.mMine_login_done_layout.setVisibility(View.GONE);
        }

    }
}
