// Stand-in for the ads SDK's rewarded ad show callback (RewardedAdCallback), under the name the
// app's code uses.
package b.d.b.a.a.u;

public abstract class b_2 {
    /** The user earned the reward; rewardItem is the ad that was shown. */
    public void a(Object rewardItem) {
    }
}
