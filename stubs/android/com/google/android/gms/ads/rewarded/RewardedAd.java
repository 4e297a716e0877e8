// Stand-in for the ads SDK's rewarded ad (com.google.android.gms.ads.rewarded.RewardedAd).
// impl stands for its private field, which the app reads. Loading (through impl.ad.loadAd) always
// succeeds; showing grants the reward at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import b.d.b.a.g.a.pe;
import b.d.b.a.g.a.se;
import b.d.b.a.g.a.sy1;

public class RewardedAd {
    public final pe impl;
    public boolean loaded;

    public RewardedAd(Context context, String unitId) {
        this.impl = new pe(this, context);
    }

    /** Loads an ad; the callback's onRewardedAdLoaded() follows on the main thread. */
    public void loadAd(sy1 request, final se callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                callback.onRewardedAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad: the user earns the reward (onUserEarnedReward(this)) on the main thread. */
    public void show(Activity activity, final RewardedAdCallback callback) {
        // The reward comes even if no ad was loaded, and no opened or closed callbacks follow as
        // they do in the ads SDK.
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onUserEarnedReward(RewardedAd.this);
            }
        });
    }
}
