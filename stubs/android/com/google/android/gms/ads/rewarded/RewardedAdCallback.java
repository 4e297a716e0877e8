// Stand-in for the ads SDK's rewarded ad show callback (RewardedAdCallback), under the name the
// app's code uses.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    /** The user earned the reward; rewardItem is the ad that was shown. */
    public void a(Object rewardItem) {
    }
}
