// Stand-in for the ads SDK's initialiser (MobileAds), under the name the app's code uses.
// Initialising does nothing.
package b.d.b.a.g.a;

import android.content.Context;

public class vy1 {
    private static final vy1 instance = new vy1();

    public static vy1 a() {
        return instance;
    }

    public void a(Context context, String appId, Object listener) {
    }
}
