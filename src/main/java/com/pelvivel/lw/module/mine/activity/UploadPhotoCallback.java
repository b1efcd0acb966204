/*
 * Handles the avatar upload reply for AccountManagerActivity. On code "0000" it loads the returned
 * avatar URL into the account image, caches it under the login phone plus "PHOTO", toasts success
 * and deletes the local file at path. Any other reply or a failed request toasts a failure and
 * keeps the file.
 */
package com.pelvivel.lw.module.mine.activity;

import android.util.Log;

import com.bumptech.glide.Glide;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.UpdataPhotoBean;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PhotoUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.lw.util.ToastUtils;

/**
 * 上传头像
 */

class UploadPhotoCallback extends HttpCallback {
    final AccountManagerActivity activity;
    /**
     * Local path of the uploaded image, deleted only after a successful reply.
     */
    final String path;

    UploadPhotoCallback(AccountManagerActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onFailed(Exception e) {
        ToastUtils.show("上传失败");
    }

    @Override
    public void onResult(String result, String url) {
        UpdataPhotoBean bean = JsonUtils.fromJson(result, UpdataPhotoBean.class);
        Log.d("onResult!!!", "onResult: " + result);
        if (bean != null && bean.getCode() != null && bean.getCode().equals("0000")) {
            LogUtils.d("CLIP_PHOTO_BY_SELF_REQUEST_CODE", result);
            UpdataPhotoBean.DataBean data = bean.getData();

            // Errors from loading or caching, such as null data, are swallowed so that the success
            // toast and the file deletion still happen.
            try {
                Glide.with(this.activity).load(data.getUserAvatar()).into(this.activity.accountImage);
                String accountPhone = (String) PreferenceUtils.get(LwVideoApp.getContext(), "USER_PHONE_NUMBER", "");
                PreferenceUtils.put(this.activity, accountPhone + "PHOTO", data.getUserAvatar());
            } catch (Exception e) {
            }

            ToastUtils.show("上传成功");
            PhotoUtils.deleteFile(this.path);
        } else {
            ToastUtils.show("上传失败");
        }

    }
}
