// Stand-in for the image loader's request listener (com.bumptech.glide.request.RequestListener).
// Returning true from a ready callback means the listener showed the resource.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener<R> {
    /** The load failed. */
    boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource);

    /** The resource is ready. */
    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);
}
