// Stand-in for the ads SDK's request converter, under the name the app's code uses.
// The stand-in request needs no converting: it is handed on as it is.
package b.d.b.a.g.a;

import android.content.Context;

public class zv1 {
    public static sy1 a(Context context, sy1 request) {
        return request;
    }
}
