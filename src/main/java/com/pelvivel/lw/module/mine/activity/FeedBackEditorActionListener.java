/*
 * Consumes an editor action only when it comes from an Enter key event. Returning true tells the
 * TextView the action was handled; false lets it apply its default handling.
 */
package com.pelvivel.lw.module.mine.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class FeedBackEditorActionListener implements TextView.OnEditorActionListener {
    final FeedBackActivity activity;

    FeedBackEditorActionListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // IME actions deliver no key event
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
