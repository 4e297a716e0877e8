package app.ads;

import android.os.RemoteException;

/**
 * Listener on the native ad loader. On a load failure, it inserts whatever ads have already
 * arrived.
 */
public class InterstitialLoadListener extends b.d.b.a.a.b_2 {
    public final NativeAds nativeAds;

    public InterstitialLoadListener(NativeAds nativeAds) {
        this.nativeAds = nativeAds;
    }

    @Override
    public void a(int errorCode) {
        // On failure, insert the ads loaded so far once the ad loader has stopped loading.
        b.d.b.a.a.c_2 adLoader = nativeAds.adLoader;
        boolean loading;
        try {
            loading = adLoader.b.u();
        } catch (RemoteException e) {
            b.d.b.a.d.r.d_2.d("Failed to check if ad is loading.", e);
            // If the loading state cannot be read, loading is treated as ended so that the ads
            // still get inserted.
            loading = false;
        }
        if (!loading) {
            NativeAds.insertNativeAds(nativeAds);
        }
    }
}
