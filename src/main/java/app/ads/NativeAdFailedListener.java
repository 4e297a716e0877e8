/*
 * Handles a failed native ad load by inserting whatever ads NativeAds has collected, but only once
 * its AdLoader reports it is no longer loading.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;

/**
 * Listener on the native ad loader. On a load failure, it inserts whatever ads have already
 * arrived.
 */
public class NativeAdFailedListener extends AdListener {
    public final NativeAds nativeAds;

    public NativeAdFailedListener(NativeAds nativeAds) {
        this.nativeAds = nativeAds;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // On failure, insert the ads loaded so far once the ad loader has stopped loading.
        AdLoader adLoader = nativeAds.adLoader;
        boolean loading;
        try {
            loading = adLoader.impl.isLoading();
        } catch (RemoteException e) {
            b.d.b.a.d.r.d_2.d("Failed to check if ad is loading.", e);
            // If the loading state cannot be read, loading is treated as ended so that the ads
            // still get inserted.
            loading = false;
        }
        // While other requests are still loading, this failure inserts nothing.
        if (!loading) {
            NativeAds.insertNativeAds(nativeAds);
        }
    }
}
