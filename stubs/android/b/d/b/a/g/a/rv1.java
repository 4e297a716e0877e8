// Stand-in for the ads SDK's wrapper around an ad listener, under the name the app's code uses.
package b.d.b.a.g.a;

import b.d.b.a.a.b_2;

public class rv1 {
    public rv1(b_2 listener) {
    }
}
