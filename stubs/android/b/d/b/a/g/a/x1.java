// Stand-in for the ads SDK's wrapper around a native ad loaded listener, under the name the app's
// code uses.
package b.d.b.a.g.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class x1 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public x1(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
