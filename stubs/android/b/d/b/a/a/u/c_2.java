// Stand-in for the ads SDK's rewarded ad load callback (RewardedAdLoadCallback), under the name
// the app's code uses.
package b.d.b.a.a.u;

public abstract class c_2 {
    /** The ad loaded. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }
}
