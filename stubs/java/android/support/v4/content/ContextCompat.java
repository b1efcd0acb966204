/*
 * Stand-in for android.support.v4.content.ContextCompat (missing from support-v4 r7): starts an
 * activity with options, as the platform does.
 */
package android.support.v4.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContextCompat {
    /**
     * No pre-API-16 fallback, unlike support.
     */
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
