// Stand-in for the image loader's request manager (Glide's RequestManager), under the name the
// app's code uses.
package b.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import b.b.a.r.a;

public class j {
    /** Options for GIF requests and for Bitmap requests; the stand-in needs none. */
    public static final a n = new a();
    public static final a m = new a();

    public final Context context;

    public j(Context context) {
        this.context = context;
    }

    /** A request whose result is of the given type: Drawable, Bitmap or the GIF type n.p.g.c_2. */
    public <R> i<R> a(Class<R> type) {
        return new i<>(context, type);
    }

    /** A request for the image at the URL. */
    public i<Drawable> a(String url) {
        return a(Drawable.class).a(url);
    }
}
