/*
 * Background job that writes a bitmap as name plus ".png" into an "Otaku Anime Wallpapers" folder
 * under Pictures and reports the outcome on the main thread through the shared ImageSaver's
 * listener. From API 29 it inserts a MediaStore row with a relative path and writes through the
 * content resolver; on older versions it writes a file in the public Pictures directory. In both
 * cases it compresses the bitmap to PNG in memory, copies the bytes to the output and broadcasts a
 * media scan for the resulting URI. Any exception along the way is reported as a failure with its
 * message.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zendedor.animewallpapers.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WallpaperSaver implements Runnable {

    public final ImageSaver saver;
    public final String name;
    public final Context context;
    public final Bitmap bitmap;

    public WallpaperSaver(ImageSaver saver, String name, Context context, Bitmap bitmap) {
        this.saver = saver;
        this.name = name;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        OutputStream output = null;
        try {
            Uri finalUri;
            // From API 29 the write goes through MediaStore, and RELATIVE_PATH is only available
            // from that API level on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String location = Environment.DIRECTORY_PICTURES + "/Otaku Anime Wallpapers";
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, location);
                ContentResolver resolver = context.getContentResolver();
                finalUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                output = resolver.openOutputStream(finalUri);
            } else {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Otaku Anime Wallpapers");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File image = new File(file, name + ".png");
                // createNewFile returns false when the file already exists, and the
                // FileOutputStream below then truncates it, so saving under a repeated name
                // overwrites the earlier image.
                image.createNewFile();
                finalUri = Uri.fromFile(image);
                output = new FileOutputStream(image);
            }

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 is ignored and the full image is kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
            byte[] byteArray = outputStream.toByteArray();
            ByteArrayInputStream myInputStream = new ByteArrayInputStream(byteArray);

            final int BUFFER = 1024;
            byte[] data = new byte[BUFFER];
            int len;
            // Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte PNG is
            // written as chunks of 1024, 1024 and 452 bytes.
            while ((len = myInputStream.read(data)) > 0) {
                output.write(data, 0, len);
            }
            output.flush();
            output.close();

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(finalUri);
            context.sendBroadcast(intent);

            if (saver.listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // As on the failure path, saver.listener is read when this runnable runs,
                        // not when the save began.
                        saver.listener.onResult(true, context.getResources().getString(R.string.toast_downloaded_success));
                    }
                });
            }
        } catch (final Exception exception) {
            if (saver.listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // getMessage() can return null, in which case the text reads "Exception:
                        // null".
                        saver.listener.onResult(false, "Exception: " + exception.getMessage());
                    }
                });
            }
        } finally {
            // A failed write skips the close above, so the stream is released here.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
