// Stand-in for the image loader's load failure (com.bumptech.glide.load.engine.GlideException).
// Its cause is what went wrong.
package com.bumptech.glide.load.engine;

public class GlideException extends Exception {

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
