/*
 * Loads and shows one rewarded ad for an activity. loadAd stores the given RewardLoadCallback and
 * either reports an ad that is already loaded or replaces it with a fresh one and requests it.
 * loadListener then notifies that callback, or retries the load after a failure. show records a
 * RewardShowCallback and displays the ad if it is loaded, and rewardListener calls that callback
 * when the user earns the reward.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import b.d.b.a.g.a.pe;
import b.d.b.a.g.a.se;
import b.d.b.a.g.a.zv1;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zendedor.animewallpapers.R;

public class RewardAdHandler {
    public Activity activity;
    public RewardedAd rewardedAd;
    public boolean loading = false;
    public RewardLoadCallback callback;
    public boolean showWhenLoaded;
    public RewardShowCallback pendingCallback;
    public boolean rewarded;

    public RewardAdHandler(Activity activity) {
        this.activity = activity;
        this.showWhenLoaded = false;
        this.rewarded = false;
        // The ad made here is not requested; loadAd finds it unloaded and replaces it.
        this.rewardedAd = new RewardedAd(activity, activity.getResources().getString(R.string.reward_id));
    }

    public void loadAd(RewardLoadCallback callback) {
        this.callback = callback;
        // Only when rewardedAd.isLoaded() is false is a fresh ad object created and requested.
        // Otherwise the callback is notified right away.
        if (!rewardedAd.isLoaded()) {
            rewardedAd = new RewardedAd(activity, activity.getResources().getString(R.string.reward_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            // Starts loading the new rewarded ad through the ads SDK
            pe rewardedAdImpl = rewardedAd.impl;
            try {
                // loadListener and rewardListener are set by field initializers, which run before
                // the constructor body, so they already exist here.
                rewardedAdImpl.ad.loadAd(zv1.a(rewardedAdImpl.context, adRequest.requestParcel), new se(loadListener));
            } catch (RemoteException e) {
                b.d.b.a.d.r.d_2.e("#007 Could not call remote method.", e);
            }
            Log.d("Reward Ad Handler", "Reward Ad Handler loadAd: ");
        } else {
            if (callback != null) {
                callback.onAdLoaded();
            }
        }
    }

    public void show(RewardShowCallback callback) {
        loading = false;
        this.pendingCallback = callback;
        // With no loaded ad nothing is shown, but pendingCallback is still replaced.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(activity, rewardListener);
        }
    }

    public RewardedAdCallback rewardListener = new RewardedAdCallback() {
        @Override
        public void onUserEarnedReward(Object rewardItem) {
            // onShown fires when the reward is earned, not when the ad appears.
            pendingCallback.onShown();
        }
    };

    public RewardedAdLoadCallback loadListener = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            Log.d("Reward Ad Handler", "Reward Ad Handler onRewardedAdFailedToLoad: ");
            // A load failure is retried a minute later, while the activity is still there.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isDestroyed()) {
                        // The retry reuses the latest stored callback, and a failed retry posts
                        // another one a minute later.
                        loadAd(callback);
                    }
                }
            }, 60000);
        }

        @Override
        public void onRewardedAdLoaded() {
            Log.d("Reward Ad Handler", "Reward Ad Handler onRewardedAdLoaded: ");

            // The ad is shown before the load callback hears of it, and the flag clears after one
            // use.
            if (showWhenLoaded) {
                show(pendingCallback);
                showWhenLoaded = false;
            }

            if (callback != null) {
                callback.onAdLoaded();
            }
        }
    };

    public interface RewardShowCallback {
        void onShown();
    }

    public interface RewardLoadCallback {
        void onAdLoaded();
    }
}
