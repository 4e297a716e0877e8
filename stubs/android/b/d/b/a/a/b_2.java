// Stand-in for the ads SDK's ad listener (AdListener), under the name the app's code uses.
package b.d.b.a.a;

public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }
}
