// Stand-in for the image loader's data source (Glide's DataSource), under the name the app's code uses.
package b.b.a.n;

public enum a_2 {
    REMOTE, LOCAL
}
