// Stand-in for the image loader's entry point (com.bumptech.glide.Glide).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static Glide get(Context context) {
        return new Glide();
    }

    /** A request manager for the context. */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
