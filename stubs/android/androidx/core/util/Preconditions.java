// Stand-in for the null-check helper (androidx.core Preconditions).
package androidx.core.util;

public class Preconditions {
    public static <T> T checkNotNull(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }
}
