// Stand-in for the ads SDK's native ad view (formats.UnifiedNativeAdView): a plain FrameLayout
// that keeps the native ad it is given; the asset views registered on it are not used.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        // The ad is only kept. No clicks or impressions are tracked, where the ads SDK registers
        // the asset views.
        nativeAd = ad;
    }

    public void setMediaView(MediaView view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setPriceView(View view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setStoreView(View view) {
    }

    public void setAdvertiserView(View view) {
    }
}
