// Stand-in for the image loader's request builder (Glide's RequestBuilder), under the name the
// app's code uses. A load reads the model off the main thread (a URL over HTTP, or an Integer
// resource id), decodes it with BitmapFactory and delivers the result: to an ImageView on the main
// thread, to a target through the given executor. On failure the listeners hear of it and the
// error request J, if set, runs into the same view.
package b.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import b.b.a.n.a_2;
import b.b.a.n.n.r;
import b.b.a.n.p.g.c_2;
import b.b.a.r.a;
import b.b.a.r.g;
import b.b.a.r.l.h;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i<R> extends a {
    /** The model: a URL String or an Integer resource id. */
    public Object G;
    public boolean L;
    public List<g<R>> H;
    public i<R> J;

    public final Context context;
    public final Class<R> type;

    public i(Context context, Class<R> type) {
        this.context = context;
        this.type = type;
    }

    public i<R> a(a options) {
        return this;
    }

    public i<R> a(Integer resourceId) {
        G = resourceId;
        L = true;
        return this;
    }

    public i<R> a(String url) {
        G = url;
        L = true;
        return this;
    }

    /** Loads into the view; the result comes on the main thread. */
    public void a(ImageView view) {
        final Handler main = new Handler(Looper.getMainLooper());
        start(view, null, null, new Executor() {
            @Override
            public void execute(Runnable task) {
                main.post(task);
            }
        });
    }

    /** Loads for the target, telling the listener (and H) through the executor. */
    public void a(h<R> target, g<R> listener, a options, Executor executor) {
        start(null, target, listener, executor);
    }

    public void start(final ImageView view, final h<R> target, final g<R> listener, final Executor executor) {
        final Object model = G;
        final List<g<R>> listeners = new ArrayList<>();
        if (H != null) {
            listeners.addAll(H);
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
                    loaded = load(model);
                } catch (Exception e) {
                    error = e;
                }
                final R resource = loaded;
                final r failure = error == null ? null : new r("Failed to load " + model, error);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            a_2 source = model instanceof Integer ? a_2.LOCAL : a_2.REMOTE;
                            boolean shown = false;
                            for (g<R> l : listeners) {
                                shown |= l.a(resource, model, target, source, true);
                            }
                            if (!shown && view != null) {
                                view.setImageDrawable((Drawable) resource);
                            }
                        } else {
                            for (g<R> l : listeners) {
                                l.a(failure, model, target, true);
                            }
                            if (J != null) {
                                J.start(view, target, listener, executor);
                            }
                        }
                    }
                });
            }
        });
        worker.setDaemon(true);
        worker.start();
    }

    public R load(Object model) throws IOException {
        Bitmap bitmap;
        if (model instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            if (bitmap == null && type == Drawable.class) {
                // Not a bitmap resource (e.g. a vector drawable): let the resources inflate it.
                return type.cast(context.getDrawable((Integer) model));
            }
        } else {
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
        if (type == c_2.class) {
            return type.cast(new c_2(context.getResources(), bitmap));
        }
        return type.cast(new BitmapDrawable(context.getResources(), bitmap));
    }
}
