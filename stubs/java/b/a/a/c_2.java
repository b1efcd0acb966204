/*
 * Stand-in for the image loader's entry under the obfuscated name this app uses (b.a.a.c_2, the
 * library is not served here): c_2.a(context) and c_2.b(context) give a request manager.
 */
package b.a.a;

import android.content.Context;

public class c_2 {
    public static RequestManager a(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager b(Context context) {
        return new RequestManager(context);
    }
}
