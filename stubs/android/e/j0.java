// Stand-in for Retrofit's internal Utils null check, under the name the app's code uses.
package e;

public final class j0 {
    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
