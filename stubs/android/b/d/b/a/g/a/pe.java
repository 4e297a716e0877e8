// Stand-in for the ads SDK's rewarded ad internals, under the name the app's code uses:
// a is the ad that loads, b_4 its context.
package b.d.b.a.g.a;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class pe {
    public final RewardedAd a;
    public final Context b_4;

    public pe(RewardedAd ad, Context context) {
        this.a = ad;
        this.b_4 = context;
    }
}
