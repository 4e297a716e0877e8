// Stand-in for OkHttp's internal Util, under the name the app's code uses; hands on to okhttp3.internal.Util.
package c.j0;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.internal.Util;

public final class c_2 {
    public static final Charset i_2 = StandardCharsets.UTF_8;

    // The charset a byte-order mark at the start of the source names, else the one given.
    public static Charset a(d.h source, Charset charset) throws IOException {
        return Util.bomAwareCharset(source.source, charset);
    }

    public static void a(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
