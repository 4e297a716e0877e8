// Stand-in for the ads SDK's banner view (com.google.android.gms.ads.AdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import b.d.b.a.a.f;

public class AdView extends f {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
