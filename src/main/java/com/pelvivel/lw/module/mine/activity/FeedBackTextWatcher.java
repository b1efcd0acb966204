/*
 * Keeps the feedback length counter in step with the text by writing the current length over 140
 * into mTv_count on each change; for example, 25 characters show "25/140". The before and after
 * hooks do nothing.
 */
package com.pelvivel.lw.module.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 意见反馈页面
 */
class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // A null text is shown as "0/140".
        if (text != null) {
            this.activity.mTv_count.setText(text.length() + "/140");
        } else {
            this.activity.mTv_count.setText("0/140");
        }

    }
}
