// Stand-in for Retrofit's Call, under the name the app's code uses: a request the app enqueues.
package e;

public interface b_2<T> {
    // Enqueues the request; the callback runs on the main thread.
    void a(d_2<T> callback);
}
