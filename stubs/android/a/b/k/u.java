// Stand-in for the null-check helpers (androidx.core Preconditions), under the name the app's code uses.
package a.b.k;

public class u {
    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static <T> T b(T object, String message) {
        return a(object, message);
    }
}
