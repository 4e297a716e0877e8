/*
 * Fetches native ads and splices them into the wallpaper list adapter. loadNativeAds builds an ad
 * loader whose NativeAdLoadedListener adds each arriving ad to nativeAdList. Once the loader
 * reports it is no longer loading, that listener calls insertNativeAds, which places the collected
 * ads at spaced positions in adapter.items and notifies the adapter. nativeAdList and adLoader are
 * the state the listener reads back from this object. NativeAdViewHolder binds the asset views of
 * one native ad row.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AnimeAdapter;
import app.model.AnimeItem;

import b.d.b.a.g.a.ow1;
import b.d.b.a.g.a.rv1;
import b.d.b.a.g.a.sw1;
import b.d.b.a.g.a.w7;
import b.d.b.a.g.a.x1;
import b.d.b.a.g.a.zv1;
import b.d.b.a.g.a.zw1;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zendedor.animewallpapers.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAds {
    public Context context;
    public AnimeAdapter adapter;
    public List<UnifiedNativeAd> nativeAdList = new ArrayList<>();
    public AdLoader adLoader;

    public NativeAds(Context context, AnimeAdapter adapter) {
        this.adapter = adapter;
        this.context = context;
    }

    public void loadNativeAds() {
        String adUnitId = context.getString(R.string.native_id);
        Preconditions.checkNotNull(context, "context cannot be null");
        w7 adapterCreator = new w7();
        // Builds the native ad loader through the ads SDK
        zw1 builder = new ow1(sw1.instance.clientFactory, context, adUnitId, adapterCreator).a(context, false);

        // The listener holds this object so it can reach nativeAdList and adLoader while ads
        // arrive.
        NativeAdLoadedListener nativeAdCallback = new NativeAdLoadedListener(this);
        try {
            builder.addNativeAdListener(new x1(nativeAdCallback));
        } catch (RemoteException e) {
            b.d.b.a.d.r.d_2.d("Failed to add google native ad listener", e);
        }

        // Set an AdListener on the AdLoader, which inserts the ads loaded so far when loading fails.
        NativeAdFailedListener adLoadCallback = new NativeAdFailedListener(this);
        try {
            builder.setAdListener(new rv1(adLoadCallback));
        } catch (RemoteException e) {
            b.d.b.a.d.r.d_2.d("Failed to set AdListener.", e);
        }

        AdLoader loader;
        try {
            loader = new AdLoader(context, builder.build());
        } catch (RemoteException e) {
            b.d.b.a.d.r.d_2.c("Failed to build AdLoader.", e);
            loader = null;
        }
        // adLoader is stored before ads are requested, because the loaded-ad listener reads it to
        // ask whether loading has finished.
        adLoader = loader;

        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests two native ads
        try {
            loader.impl.loadAds(zv1.a(loader.context, adRequest.requestParcel), 2);
        } catch (RemoteException e) {
            b.d.b.a.d.r.d_2.c("Failed to load ads.", e);
        }
    }

    /**
     * nativeAdList is never cleared here, so every call inserts all ads collected so far. Example
     * with 15 items and two ads: the first goes to 1 and the list grows to 16, then the second
     * goes to 11.
     */
    public static void insertNativeAds(NativeAds nativeAds) {
        if (nativeAds.nativeAdList.size() > 0) {

            // Ads go to positions 1, 11, 21 and so on, each ten past the last, counted in the list
            // as it grows. An ad whose position the list doesn't reach is left out, with the rest.
            int index = 1;
            for (UnifiedNativeAd ad : nativeAds.nativeAdList) {
                // An index equal to the size still fits and appends. With 5 items, the first ad
                // makes 6 entries, so the second ad, at 11, is past them and stops the loop.
                if (index > nativeAds.adapter.items.size()) {
                    break;
                }
                nativeAds.adapter.items.add(index, new AnimeItem(ad));
                index = index + 10;
            }

            // This notification runs even when no ad fit, such as with an empty item list.
            nativeAds.adapter.observable.notifyChanged();
        }
    }

    /**
     * Each holder finds the native ad view in its row once and registers which child shows each
     * asset, so the ad view knows where every asset goes.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public UnifiedNativeAdView adView;

        public NativeAdViewHolder(View adView) {
            super(adView);
            this.adView = (UnifiedNativeAdView) adView.findViewById(R.id.ad_view);

            MediaView mediaView = (MediaView) this.adView.findViewById(R.id.ad_media);
            this.adView.setMediaView(mediaView);

            // Register the view used for each individual asset.
            this.adView.setHeadlineView(this.adView.findViewById(R.id.ad_headline));
            this.adView.setBodyView(this.adView.findViewById(R.id.ad_body));
            this.adView.setCallToActionView(this.adView.findViewById(R.id.ad_call_to_action));
            this.adView.setIconView(this.adView.findViewById(R.id.ad_icon));
            this.adView.setPriceView(this.adView.findViewById(R.id.ad_price));
            this.adView.setStarRatingView(this.adView.findViewById(R.id.ad_rating));
            this.adView.setStoreView(this.adView.findViewById(R.id.ad_store));
            this.adView.setAdvertiserView(this.adView.findViewById(R.id.ad_advertiser));
        }
    }
}
