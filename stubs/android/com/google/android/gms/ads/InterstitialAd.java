// Stand-in for the ads SDK's interstitial ad (com.google.android.gms.ads.InterstitialAd).
// A load always succeeds at once; showing closes the ad right away, calling the listener's
// onAdClosed() on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public boolean loaded;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void loadAd(AdRequest request) {
        // No check that an ad unit ID was set; the ads SDK throws if loadAd comes first.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
