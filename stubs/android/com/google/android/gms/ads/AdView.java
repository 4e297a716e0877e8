// Stand-in for the ads SDK's banner view (com.google.android.gms.ads.AdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
