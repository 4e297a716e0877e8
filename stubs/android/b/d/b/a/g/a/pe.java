// Stand-in for the ads SDK's rewarded ad internals, under the name the app's code uses:
// ad is the ad that loads, context the context it loads in.
package b.d.b.a.g.a;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class pe {
    public final RewardedAd ad;
    public final Context context;

    public pe(RewardedAd ad, Context context) {
        this.ad = ad;
        this.context = context;
    }
}
