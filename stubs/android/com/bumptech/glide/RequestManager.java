// Stand-in for the image loader's request manager (com.bumptech.glide.RequestManager).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestManager {
    /** Options for GIF requests and for Bitmap requests; the stand-in needs none. */
    public static final BaseRequestOptions DECODE_TYPE_GIF = new BaseRequestOptions();
    public static final BaseRequestOptions DECODE_TYPE_BITMAP = new BaseRequestOptions();

    public final Context context;

    /**
     * No lifecycle is tracked, so requests are not paused or cleared with the screen as Glide's
     * are.
     */
    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request whose result is of the given type: Drawable, Bitmap or GifDrawable. */
    public <R> RequestBuilder<R> as(Class<R> type) {
        return new RequestBuilder<>(context, type);
    }

    /** A request for the image at the URL. */
    public RequestBuilder<Drawable> load(String url) {
        return as(Drawable.class).load(url);
    }
}
