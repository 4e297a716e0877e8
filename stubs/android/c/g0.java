// Stand-in for OkHttp's ResponseBody, under the name the app's code uses; hands on to okhttp3.ResponseBody.
package c;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class g0 {
    private final ResponseBody body;

    public g0(ResponseBody body) {
        this.body = body;
    }

    // The media type, or null when the answer names none.
    public v k() {
        MediaType type = body.contentType();
        return type == null ? null : new v(type);
    }

    public d.h l() {
        return new d.h(body.source());
    }
}
