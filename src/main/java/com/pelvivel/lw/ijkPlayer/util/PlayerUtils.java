/*
 * Finds the Activity behind a possibly wrapped Context by unwrapping base contexts.
 */
package com.pelvivel.lw.ijkPlayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class PlayerUtils {

    /**
     * 从 Context 找到所在的 Activity，找不到返回 null
     */
    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Only a ContextWrapper can be unwrapped; any other non-Activity context ends the walk
            // with null.
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
