// Stand-in for the image loader's load failure (Glide's GlideException), under the name the app's
// code uses. Its cause is what went wrong.
package b.b.a.n.n;

public class r extends Exception {

    public r(String message, Throwable cause) {
        super(message, cause);
    }
}
