// Stand-in for the image loader's request listener (Glide's RequestListener), under the name the
// app's code uses. Returning true from a ready callback means the listener showed the resource.
package b.b.a.r;

import b.b.a.n.a_2;
import b.b.a.n.n.r;
import b.b.a.r.l.h;

public interface g<R> {
    /** The load failed. */
    boolean a(r e, Object model, h<R> target, boolean isFirstResource);

    /** The resource is ready. */
    boolean a(R resource, Object model, h<R> target, a_2 dataSource, boolean isFirstResource);
}
