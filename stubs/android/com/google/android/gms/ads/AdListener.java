// Stand-in for the ads SDK's ad listener (AdListener), under the name the app's code uses.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
