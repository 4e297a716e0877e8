// Stand-in for the ads SDK's native ad loader builder factory, under the name the app's code uses.
package b.d.b.a.g.a;

import android.content.Context;

public class ow1 {

    public ow1(iw1 clientFactory, Context context, String unitId, w7 adapterCreator) {
    }

    public zw1 a(Context context, boolean remote) {
        return new zw1();
    }
}
