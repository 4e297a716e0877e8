// Stand-in for the ads SDK's logging helper, under the name the app's code uses: c and e log an
// error, d a warning.
package b.d.b.a.d.r;

import android.util.Log;

public class d_2 {

    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void d(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
