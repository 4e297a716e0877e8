// Stand-in for the ads SDK's ad request (com.google.android.gms.ads.AdRequest) and its builder;
// requestParcel stands for its private field, which the app reads.
package com.google.android.gms.ads;

import b.d.b.a.g.a.sy1;

public class AdRequest {
    public final sy1 requestParcel = new sy1();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
