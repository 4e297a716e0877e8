// Stand-in for Retrofit's Callback, under the name the app's code uses.
package e;

public interface d_2<T> {
    void a(b_2<T> call, d0<T> response);

    void a(b_2<T> call, Throwable t);
}
