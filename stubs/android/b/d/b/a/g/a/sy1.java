// Stand-in for the ads SDK's ad request parcel, under the name the app's code uses.
package b.d.b.a.g.a;

public class sy1 {
}
