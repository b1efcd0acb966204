/*
 * Stand-in for the image loader's request manager (the library is not served here): a(url) starts
 * a request for that URL or file path.
 */
package b.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public k<Drawable> a(String url) {
        return new k<>(context, url);
    }
}
