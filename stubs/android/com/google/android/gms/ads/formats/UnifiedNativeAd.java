// Stand-in for the ads SDK's native ad (com.google.android.gms.ads.formats.UnifiedNativeAd) and its
// loaded listener. The stand-in ad carries no assets.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
