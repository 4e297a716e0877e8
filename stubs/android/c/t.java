// Stand-in for OkHttp's HttpUrl and its builder, under the names the app's code uses; hands on to okhttp3.HttpUrl.
package c;

import java.util.List;

import okhttp3.HttpUrl;

public final class t {
    public final HttpUrl url;
    public final List<String> f;

    t(HttpUrl url) {
        this.url = url;
        this.f = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a_2 {
        private HttpUrl url;

        public void a(t base, String input) {
            url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        }

        public t a() {
            return new t(url);
        }
    }
}
