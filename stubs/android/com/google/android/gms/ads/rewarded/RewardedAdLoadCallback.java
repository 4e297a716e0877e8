// Stand-in for the ads SDK's rewarded ad load callback (RewardedAdLoadCallback), under the name
// the app's code uses.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    /** The ad loaded. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }
}
