// Stand-in for the ads SDK's native ad loader (com.google.android.gms.ads.AdLoader).
package com.google.android.gms.ads;

import android.content.Context;

import b.d.b.a.g.a.zw1;

public class AdLoader {
    public final Context a;
    public final zw1 b;

    public AdLoader(Context context, zw1 loader) {
        this.a = context;
        this.b = loader;
    }
}
