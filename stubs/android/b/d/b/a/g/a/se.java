// Stand-in for the ads SDK's wrapper around a rewarded ad load callback, under the name the app's
// code uses.
package b.d.b.a.g.a;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class se {
    public final RewardedAdLoadCallback a;

    public se(RewardedAdLoadCallback callback) {
        this.a = callback;
    }

    /** The ad loaded. */
    public void onRewardedAdLoaded() {
        a.onRewardedAdLoaded();
    }
}
