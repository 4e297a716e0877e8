// Stand-in for the ads SDK's wrapper around an ad listener, under the name the app's code uses.
package b.d.b.a.g.a;

import com.google.android.gms.ads.AdListener;

public class rv1 {
    public rv1(AdListener listener) {
    }
}
