// Stand-in for ArrayMap (androidx.collection), under the name the app's code uses.
package a.f;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
}
