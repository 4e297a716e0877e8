// Stand-in for the image loader's entry point (Glide), under the name the app's code uses.
package b.b.a;

import android.content.Context;

public class b_2 {
    public final Requests g = new Requests();

    public static b_2 a(Context context) {
        return new b_2();
    }

    /** A request manager for the context. */
    public static j b(Context context) {
        return new j(context);
    }

    /** Hands out request managers (the real one ties them to the activity's lifecycle). */
    public static class Requests {
        public j a(Context context) {
            return new j(context);
        }
    }
}
