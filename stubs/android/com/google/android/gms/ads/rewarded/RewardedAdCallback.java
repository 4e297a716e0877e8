// Stand-in for the ads SDK's rewarded ad show callback
// (com.google.android.gms.ads.rewarded.RewardedAdCallback).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    /** The user earned the reward; rewardItem is the ad that was shown. */
    public void onUserEarnedReward(Object rewardItem) {
    }
}
