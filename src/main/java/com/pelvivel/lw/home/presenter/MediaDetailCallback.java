/*
 * Handles the video-detail response. When the code is "0000" and data is present, it converts the
 * data into MediaDetailData and shows it. Code "0000013" shows the server message as a toast. Any
 * other outcome shows nothing beyond what the base class does on failure.
 */
package com.pelvivel.lw.home.presenter;

import android.text.TextUtils;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.lw.module.home.model.MediaDetailData;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;

class MediaDetailCallback extends LwMainCallback {
    final HomePresenter presenter;

    MediaDetailCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(String msg) {
        super.onFailed(msg);
    }

    @Override
    public void onResult(BaseResponse response) {
        if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("0000")) {
            if (response.getData() != null) {
                // Round-tripping through JSON turns the untyped data object into the typed model.
                String dataStr = JsonUtils.toJson(response.getData());
                MediaDetailData data = JsonUtils.fromJson(dataStr, MediaDetailData.class);
                presenter.mView.showMediaDetailData(data);
            }
        } else if (response != null && response.getCode() != null) {
            if (response.getCode().equals("0000013")) {
                ToastUtils.show(response.getMessage());
            }
        }
    }
}
