// Stand-in for the image loader's request options base (Glide's BaseRequestOptions), under a name
// of the app's library naming. The stand-in applies no options.
package b.b.a.r;

public class a {
}
