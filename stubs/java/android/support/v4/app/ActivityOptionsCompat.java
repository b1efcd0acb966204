/*
 * Stand-in for android.support.v4.app.ActivityOptionsCompat (missing from support-v4 r7): wraps the
 * platform's ActivityOptions.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

public class ActivityOptionsCompat {
    private final ActivityOptions options;

    private ActivityOptionsCompat(ActivityOptions options) {
        this.options = options;
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, View sharedElement,
                                                                     String sharedElementName) {
        // Unlike the support class, there is no fallback for API levels below 21.
        return new ActivityOptionsCompat(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement,
                sharedElementName));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
