/*
 * Reads the screen height in pixels and converts dp values to whole pixels.
 */
package app.locker.core.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen size and unit conversion for the locker widgets.
 */
public class DisplayUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Scales dp by the display density and rounds the result, so 10dp at density 2.75 gives 27.5,
     * which is returned as 28.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
