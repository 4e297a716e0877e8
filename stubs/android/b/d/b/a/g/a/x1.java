// Stand-in for the ads SDK's wrapper around a native ad loaded listener, under the name the app's
// code uses.
package b.d.b.a.g.a;

import b.d.b.a.a.n.j;

public class x1 {
    public final j.b_2 a;

    public x1(j.b_2 listener) {
        this.a = listener;
    }
}
