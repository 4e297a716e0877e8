// Stand-in for the ads SDK's client holder, under the name the app's code uses.
package b.d.b.a.g.a;

public class sw1 {
    public static final sw1 instance = new sw1();

    public final iw1 clientFactory = new iw1();
}
