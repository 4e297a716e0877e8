/*
 * Shared loader that fetches each bitmap on a fresh thread through BitmapFetcher. callback is a
 * single field that is read when results are posted, so a second load replaces the callback that
 * the first fetch reports to.
 */
package app.ui;

import android.graphics.Bitmap;

public class ImageLoader {

    public Thread thread;
    public BitmapCallback callback;

    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);

        void onError(String message);
    }

    public static ImageLoader instance;

    public void load(String url, BitmapCallback callback) {
        this.callback = callback;
        BitmapFetcher bitmapFetcher = new BitmapFetcher(this, url);
        thread = new Thread(bitmapFetcher);
        thread.start();
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

}
