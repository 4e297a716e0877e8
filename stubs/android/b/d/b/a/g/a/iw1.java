// Stand-in for the ads SDK's client factory, under the name the app's code uses.
package b.d.b.a.g.a;

public class iw1 {
}
