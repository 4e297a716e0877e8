/*
 * Background job that ImageLoader.load runs on a new thread. It opens an HTTP connection to the
 * URL, decodes the response into a Bitmap and reports back through the loader's callback on the
 * main looper. Any exception ends in onError with a fixed message, and nothing is posted while the
 * callback is null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapFetcher implements Runnable {

    public final ImageLoader loader;
    public final String url;

    public BitmapFetcher(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null for data it cannot decode. That null is passed to onLoaded
            // as it is and is not treated as an error.
            final Bitmap bitmap = BitmapFactory.decodeStream(input);

            if (loader.callback != null)
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // loader.callback is read when this runnable runs on the main thread. If a
                        // later load has replaced the callback by then, that newer callback
                        // receives this bitmap.
                        loader.callback.onLoaded(bitmap);
                    }
                });

        } catch (Exception e) {
            if (loader.callback != null)
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loader.callback.onError("Exception: Could not load this image");
                    }
                });
        } finally {
            // Releases the connection and its input stream on both outcomes.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
