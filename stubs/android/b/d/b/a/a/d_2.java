// Stand-in for the ads SDK's ad request (AdRequest) and its builder, under the names the app's code uses.
package b.d.b.a.a;

import b.d.b.a.g.a.sy1;

public class d_2 {
    public final sy1 a = new sy1();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
