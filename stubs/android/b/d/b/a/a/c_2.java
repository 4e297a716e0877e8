// Stand-in for the ads SDK's native ad loader (AdLoader), under the name the app's code uses.
package b.d.b.a.a;

import android.content.Context;

import b.d.b.a.g.a.zw1;

public class c_2 {
    public final Context a;
    public final zw1 b;

    public c_2(Context context, zw1 loader) {
        this.a = context;
        this.b = loader;
    }
}
