// Stand-in for the ads SDK's ad request (AdRequest) and its builder, under the names the app's code uses.
package com.google.android.gms.ads;

import b.d.b.a.g.a.sy1;

public class AdRequest {
    public final sy1 a = new sy1();

    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
