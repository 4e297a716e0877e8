/*
 * Shows banner and interstitial ads for one activity and spaces interstitials out with a
 * countdown. loadInterstitial creates the interstitial and makes its first request, so it must run
 * before showInterstitial, showAdThenStart or startAfterAd. Those methods use that object and
 * request a new ad after each attempt. adCounter is shared by showInterstitial and startAfterAd
 * and cycles 5, 4, 3, 2, 1 through decrementCounter; an ad is offered only while it reads 5.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import b.d.b.a.g.a.vy1;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zendedor.animewallpapers.R;

public class AdManager {
    public InterstitialAd interstitialAd;
    public Activity activity;
    public int adCounter;
    public View rootView;

    /**
     * Only this constructor sets rootView, the fallback that loadBanner searches.
     */
    public AdManager(Activity activity, View rootView) {
        this.activity = activity;
        this.adCounter = 5;
        this.rootView = rootView;
    }

    public AdManager(Activity activity) {
        this.activity = activity;
        this.adCounter = 5;
    }

    public void initializeAds() {
        // Initializes the Mobile Ads SDK
        vy1.a().a(activity, null, null);
    }

    public void loadBanner() {
        AdView adView = (AdView) activity.findViewById(R.id.adView);

        if (adView == null) {
            adView = (AdView) rootView.findViewById(R.id.adView);
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial(boolean force) {
        if (force) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            // Starting from 5, calls 1, 6, 11 and so on offer an ad; the forced branch leaves the
            // counter alone.
            if (adCounter % 5 == 0) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            decrementCounter();
        }
    }

    public final void decrementCounter() {
        adCounter -= 1;
        if (adCounter == 0) {
            adCounter = 5;
        }
    }

    public void showAdThenStart(final Intent intent) {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                activity.startActivity(intent);
            }
        });
    }

    /**
     * A shown ad does not start the intent here; the intent opens only if showAdThenStart
     * installed its close listener first. A slot with no loaded ad still advances the counter.
     */
    public void startAfterAd(Intent intent) {
        if (interstitialAd.isLoaded() && adCounter % 5 == 0) {
            decrementCounter();
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            decrementCounter();
            interstitialAd.loadAd(new AdRequest.Builder().build());
            activity.startActivity(intent);
        }
    }
}
