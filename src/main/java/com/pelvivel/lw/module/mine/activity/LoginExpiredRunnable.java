/*
 * Sends the user to log in when the collections request reports an expired login. Before that, it
 * registers a TaskQueue finish callback that reloads the first collections page.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.task.queue.TaskCallback;
import com.pelvivel.lw.task.queue.TaskQueue;
import com.pelvivel.lw.user.UserHelper;

class LoginExpiredRunnable implements Runnable {
    final CollectionsCallback owner;

    LoginExpiredRunnable(CollectionsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A login ends with runNext (PhoneLoginCallback), which reloads this user's first page.
        TaskQueue.getInstance().setFinishCallback(new TaskCallback() {
            @Override
            public void call() {
                // The user id is read when the callback runs, so the reload uses the newly
                // logged-in user.
                owner.activity.getCollectionData(UserHelper.getUserId(), 10, 0);
            }
        });
        // The finish callback is registered before toLogin, so it is in place when the login flow
        // ends.
        UserHelper.toLogin(this.owner.activity);
    }
}
