/*
 * Receives the score-update response and ignores it, so updateScore is fire-and-forget for the
 * presenter.
 */
package com.pelvivel.lw.home.presenter;

import com.pelvivel.lw.module.http.HttpCallback;

class VideoScoreCallback extends HttpCallback {
    final HomePresenter presenter;

    VideoScoreCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String result, String url) {
    }
}
