/*
 * BitmapCallback that sets a loaded image as the wallpaper and then ends the loading flow through
 * ImageDownloadController.finishLoading. It runs on the main thread, because BitmapFetcher posts
 * its callbacks to the main looper. target selects the screen: 0 is home, 1 is lock, and 2 uses
 * the single-argument setBitmap. Setting the lock screen on its own needs API 24.
 */
package app.ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.zendedor.animewallpapers.R;

public class WallpaperSetCallback implements ImageLoader.BitmapCallback {

    public final ImageDownloadController controller;
    public final Context context;
    public final int target;

    public WallpaperSetCallback(ImageDownloadController controller, Context context, int target) {
        this.controller = controller;
        this.context = context;
        this.target = target;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Stretches the image to the exact screen size without keeping its aspect ratio: a
            // 2000x2000 image on a 1080x1920 display becomes 1080x1920. A null bitmap from a
            // failed decode makes this call throw, which lands in the catch.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, displayMetrics.widthPixels, displayMetrics.heightPixels, false);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            // Target 2 skips this branch even on API 24 and above, so it takes the single-argument
            // setBitmap below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && target != 2) {
                if (target == 0) {
                    wallpaperManager.setBitmap(scaledBitmap, null,
                            true, WallpaperManager.FLAG_SYSTEM);
                } else if (target == 1) {
                    wallpaperManager.setBitmap(scaledBitmap, null,
                            true, WallpaperManager.FLAG_LOCK);
                }
            } else {
                // Below API 24 there is no lock-screen flag, so target 1 is reported as a failure.
                if (target != 1) {
                    wallpaperManager.setBitmap(scaledBitmap);
                } else {
                    throw new UnsupportedOperationException("No lock screen wallpaper before Android 7.0");
                }
            }
            String message = context.getResources().getString(R.string.toast_wallpaper_changed);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            controller.finishLoading(false);
        } catch (Exception e) {
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            controller.finishLoading(true);
        }
    }

    @Override
    public void onError(String message) {
        // The message from BitmapFetcher gets a "Failed: " prefix here, and the flow ends as an
        // error.
        Toast.makeText(context, "Failed: " + message, Toast.LENGTH_SHORT).show();
        controller.finishLoading(true);
    }
}
