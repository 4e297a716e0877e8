package app.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Collects each loaded native ad and inserts the list once the loader stops loading.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAds nativeAds;

    public NativeAdLoadedListener(NativeAds nativeAds) {
        this.nativeAds = nativeAds;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // A native ad loaded successfully, check if the ad loader has finished loading
        // and if so, insert the ads into the list.
        nativeAds.nativeAdList.add(nativeAd);
        AdLoader adLoader = nativeAds.adLoader;
        boolean loading;
        try {
            loading = adLoader.impl.isLoading();
        } catch (RemoteException e) {
            b.d.b.a.d.r.d_2.d("Failed to check if ad is loading.", e);
            // If the loading state cannot be read, loading is treated as ended so that insertion
            // still happens.
            loading = false;
        }
        if (!loading) {
            NativeAds.insertNativeAds(nativeAds);
        }
    }
}
