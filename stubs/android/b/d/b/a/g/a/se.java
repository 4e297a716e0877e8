// Stand-in for the ads SDK's wrapper around a rewarded ad load callback, under the name the app's
// code uses.
package b.d.b.a.g.a;

import b.d.b.a.a.u.c_2;

public class se {
    public final c_2 a;

    public se(c_2 callback) {
        this.a = callback;
    }

    /** The ad loaded. */
    public void a() {
        a.a();
    }
}
