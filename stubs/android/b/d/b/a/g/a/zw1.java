// Stand-in for the ads SDK's native ad loader builder, under the name the app's code uses.
// The builder doubles as the built loader (build() returns it): loadAds(request, count) hands count
// ads to the loaded listener on the main thread; isLoading() is false once the last came.
package b.d.b.a.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class zw1 {
    public x1 nativeListener;
    public int pending;

    public void addNativeAdListener(x1 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void setAdListener(rv1 listener) throws RemoteException {
    }

    public zw1 build() throws RemoteException {
        return this;
    }

    public boolean isLoading() throws RemoteException {
        return pending > 0;
    }

    public void loadAds(sy1 request, int count) throws RemoteException {
        pending = count;
        Handler main = new Handler(Looper.getMainLooper());
        for (int k = 0; k < count; k++) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    pending -= 1;
                    nativeListener.a.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                }
            });
        }
    }
}
