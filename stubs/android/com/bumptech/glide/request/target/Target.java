// Stand-in for the image loader's load target (Glide's Target), under the name the app's code uses.
// Results reach a target through its request listener; the app uses this only as a type.
package b.b.a.r.l;

public interface h<R> {
}
