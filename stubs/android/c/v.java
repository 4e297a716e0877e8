// Stand-in for OkHttp's MediaType, under the name the app's code uses; built from okhttp3.MediaType.
package c;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class v {
    // The charset name, or null when there is none (or it is not a valid one).
    public final String c;

    v(MediaType type) {
        Charset charset = type.charset(null);
        c = charset == null ? null : charset.name();
    }
}
