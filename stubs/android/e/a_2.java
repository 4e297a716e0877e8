// Stand-in for Retrofit's built-in converters, under the name the app's code uses. The served
// Retrofit keeps its own package-private and puts them first, so this one converts nothing.
package e;

import retrofit2.Converter;

public final class a_2 extends Converter.Factory {
}
