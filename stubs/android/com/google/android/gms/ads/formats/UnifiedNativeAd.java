// Stand-in for the ads SDK's native ad (UnifiedNativeAd) and its loaded listener, under the names
// the app's code uses. The stand-in ad carries no assets.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface b_2 {
        void a(UnifiedNativeAd nativeAd);
    }
}
