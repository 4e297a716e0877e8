// Stand-in for ArrayMap (androidx.collection).
package androidx.collection;

import java.util.HashMap;

/**
 * Backed by a HashMap, so it lacks the library's index methods such as keyAt.
 */
public class ArrayMap<K, V> extends HashMap<K, V> {
}
