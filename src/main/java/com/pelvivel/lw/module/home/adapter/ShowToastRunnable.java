/*
 * A task run on the UI thread that toasts a report reply's server message, using the context
 * reached through the callback's adapter. A null message shows nothing.
 */
package com.pelvivel.lw.module.home.adapter;

import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.lw.module.mine.model.Response;

class ShowToastRunnable implements Runnable {
    final ReportResultCallback callback;
    final Response response;

    ShowToastRunnable(ReportResultCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.message != null)
        ToastUtils.show(callback.adapter.context, response.message);
    }
}
