package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.user.UserHelper;

/**
 * Sends the user to login from the collections screen.
 */
class LoginExpiredRunnable implements Runnable {
    final CollectionsCallback owner;

    LoginExpiredRunnable(CollectionsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UserHelper.toLogin(this.owner.activity);
    }
}
