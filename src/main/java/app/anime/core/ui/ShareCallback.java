/*
 * Receives the bitmap from ImageLoader, writes it as a PNG into the shared image collection, then
 * starts a share chooser for that entry. Every path ends with controller.finishLoading: false
 * after the chooser starts, true on a load error or any exception.
 */
package app.anime.core.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.ui.ImageDownloadController;
import app.ui.ImageLoader;

import java.io.OutputStream;

/**
 * Puts the loaded image in the shared media store as a PNG, where other apps can read it, and
 * offers it to them through a share chooser.
 */
public class ShareCallback implements ImageLoader.BitmapCallback {

    public final ImageDownloadController controller;
    public final Activity activity;

    public ShareCallback(ImageDownloadController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        try {
            ContentValues values = new ContentValues();
            // The current millisecond count in the name keeps each share's file distinct.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "Shared Wallpaper " + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            ContentResolver resolver = activity.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream output = resolver.openOutputStream(uri);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.close();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the app picked in the chooser read the entry through its content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent, "Share Using:"));
            controller.finishLoading(false);
        } catch (Exception e) {
            Toast.makeText(activity, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            controller.finishLoading(true);
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, "Failed: " + message, Toast.LENGTH_SHORT).show();
        controller.finishLoading(true);
    }
}
