// Stand-in for the image loader's request builder (com.bumptech.glide.RequestBuilder). A load
// reads the model off the main thread (a URL over HTTP, or an Integer resource id), decodes it
// with BitmapFactory and delivers the result: to an ImageView on the main thread, to a target
// through the given executor. On failure the listeners hear of it and the error request
// (errorBuilder), if set, runs into the same view.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike Glide, nothing is cached and images are not downsampled, so every load goes to the
 * network or resources again and decodes at full size.
 */
public class RequestBuilder<R> extends BaseRequestOptions {
    /** The model: a URL String or an Integer resource id. */
    public Object model;
    public boolean isModelSet;
    public List<RequestListener<R>> requestListeners;
    public RequestBuilder<R> errorBuilder;

    public final Context context;
    public final Class<R> type;

    public RequestBuilder(Context context, Class<R> type) {
        this.context = context;
        this.type = type;
    }

    /**
     * The options are dropped, where Glide merges them into the request.
     */
    public RequestBuilder<R> apply(BaseRequestOptions options) {
        return this;
    }

    public RequestBuilder<R> load(Integer resourceId) {
        model = resourceId;
        isModelSet = true;
        return this;
    }

    public RequestBuilder<R> load(String url) {
        model = url;
        isModelSet = true;
        return this;
    }

    /** Loads into the view; the result comes on the main thread. */
    public void into(ImageView view) {
        // Glide asserts that this runs on the main thread and cancels any earlier request on the
        // same view. Here neither happens, so a slow earlier load can overwrite a later one.
        final Handler main = new Handler(Looper.getMainLooper());
        start(view, null, null, new Executor() {
            @Override
            public void execute(Runnable task) {
                main.post(task);
            }
        });
    }

    /** Loads for the target, telling the listener (and requestListeners) through the executor. */
    public void into(Target<R> target, RequestListener<R> listener, BaseRequestOptions options, Executor executor) {
        start(null, target, listener, executor);
    }

    public void start(final ImageView view, final Target<R> target, final RequestListener<R> listener, final Executor executor) {
        final Object model = this.model;
        final List<RequestListener<R>> listeners = new ArrayList<>();
        if (requestListeners != null) {
            listeners.addAll(requestListeners);
        }
        if (listener != null) {
            listeners.add(listener);
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                R loaded = null;
                Exception error = null;
                try {
                    loaded = loadResource(model);
                } catch (Exception e) {
                    error = e;
                }
                final R resource = loaded;
                final GlideException failure = error == null ? null : new GlideException("Failed to load " + model, error);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            DataSource source = model instanceof Integer ? DataSource.LOCAL : DataSource.REMOTE;
                            boolean shown = false;
                            for (RequestListener<R> l : listeners) {
                                shown |= l.onResourceReady(resource, model, target, source, true);
                            }
                            if (!shown && view != null) {
                                view.setImageDrawable((Drawable) resource);
                            }
                        } else {
                            for (RequestListener<R> l : listeners) {
                                l.onLoadFailed(failure, model, target, true);
                            }
                            if (errorBuilder != null) {
                                errorBuilder.start(view, target, listener, executor);
                            }
                        }
                    }
                });
            }
        });
        worker.setDaemon(true);
        worker.start();
    }

    public R loadResource(Object model) throws IOException {
        Bitmap bitmap;
        if (model instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            if (bitmap == null && type == Drawable.class) {
                // Not a bitmap resource (e.g. a vector drawable): let the resources inflate it.
                return type.cast(context.getDrawable((Integer) model));
            }
        } else {
            // A String model must be an http(s) URL here. Glide also takes file paths and content
            // URIs.
            HttpURLConnection connection = (HttpURLConnection) new URL((String) model).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + model);
                }
                InputStream in = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } finally {
                connection.disconnect();
            }
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        if (type == Bitmap.class) {
            return type.cast(bitmap);
        }
        if (type == GifDrawable.class) {
            return type.cast(new GifDrawable(context.getResources(), bitmap));
        }
        return type.cast(new BitmapDrawable(context.getResources(), bitmap));
    }
}
