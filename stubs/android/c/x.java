// Stand-in for OkHttpClient, under the name the app's code uses; hands on to okhttp3.OkHttpClient.
package c;

import okhttp3.OkHttpClient;

public final class x {
    public final OkHttpClient client = new OkHttpClient();
}
