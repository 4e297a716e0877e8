// Stand-in for the image loader's load target (com.bumptech.glide.request.target.Target).
// Results reach a target through its request listener; the app uses this only as a type.
package com.bumptech.glide.request.target;

public interface Target<R> {
}
