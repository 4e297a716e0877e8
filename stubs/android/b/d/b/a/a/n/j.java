// Stand-in for the ads SDK's native ad (UnifiedNativeAd) and its loaded listener, under the names
// the app's code uses. The stand-in ad carries no assets.
package b.d.b.a.a.n;

public class j {

    public interface b_2 {
        void a(j nativeAd);
    }
}
