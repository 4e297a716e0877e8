// Stand-in for the ads SDK's native ad loader (com.google.android.gms.ads.AdLoader); context and
// impl stand for its private fields, which the app reads.
package com.google.android.gms.ads;

import android.content.Context;

import b.d.b.a.g.a.zw1;

public class AdLoader {
    public final Context context;
    public final zw1 impl;

    public AdLoader(Context context, zw1 loader) {
        this.context = context;
        this.impl = loader;
    }
}
