// Stand-in for Firebase messaging's message (RemoteMessage), under the name the app's code uses:
// b is the Bundle it came in, c its data map (filled by the app from b when null).
package b.d.c.k;

import android.os.Bundle;

import java.util.Map;

public class b_2 {
    public Bundle b;
    public Map<String, String> c;

    public b_2(Bundle bundle) {
        this.b = bundle;
    }
}
