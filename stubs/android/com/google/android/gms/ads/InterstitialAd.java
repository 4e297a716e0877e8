// Stand-in for the ads SDK's interstitial ad (InterstitialAd), under the name the app's code uses.
// A load always succeeds at once; showing closes the ad right away, calling the listener's a()
// on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public boolean loaded;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void a(String unitId) {
    }

    public void a(AdRequest request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void b() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }
}
