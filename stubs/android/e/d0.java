// Stand-in for Retrofit's Response, under the name the app's code uses: holds the converted body.
package e;

public final class d0<T> {
    public final T b;

    public d0(T b) {
        this.b = b;
    }
}
