/*
 * Saves a remote image in two steps. The shared ImageLoader fetches the bitmap on a worker thread,
 * then the shared ImageSaver runs a WallpaperSaver on a second thread, and both report back on the
 * main thread. finishLoading closes the progress dialog and chooses what follows: the feedback
 * dialog when it is enabled and not yet shown, otherwise an interstitial after a success.
 * finishLoading acts only while viewer is set to an ImageViewerActivity.Host; while viewer is null
 * it does nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.zendedor.animewallpapers.ImageViewerActivity;

public class ImageDownloadController {

    public interface ViewerHost {}

    /**
     * Cast to ImageViewerActivity.Host in finishLoading, so any other ViewerHost implementation
     * throws ClassCastException there.
     */
    public ViewerHost viewer;

    public static ImageDownloadController instance;

    public static synchronized ImageDownloadController getInstance() {
        if (instance == null) {
            instance = new ImageDownloadController();
        }
        return instance;
    }

    public void downloadWallpaper(final Context context, String url, final String name) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.load(url, new ImageLoader.BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                ImageSaver imageSaver = ImageSaver.getInstance();
                // The listener lives on the single ImageSaver, so it has to be set before the save
                // thread starts; a later download replaces it.
                imageSaver.listener = new ImageSaver.SaveListener() {
                    @Override
                    public void onResult(boolean success, String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        // The flag is inverted because finishLoading takes an error flag: a failed
                        // save passes true.
                        finishLoading(!success);
                    }
                };
                imageSaver.thread = new Thread(new WallpaperSaver(imageSaver, name, context, bitmap));
                imageSaver.thread.start();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, "Exception: " + message, Toast.LENGTH_SHORT).show();
                finishLoading(true);
            }
        });
    }

    public final void finishLoading(boolean error) {
        if (viewer != null) {
            ImageViewerActivity.Host host = (ImageViewerActivity.Host) viewer;
            DialogHelper dialogHelper = host.activity.dialogHelper;
            if (dialogHelper.progressDialog != null && dialogHelper.progressDialog.isShowing())
                dialogHelper.progressDialog.dismiss();
            if (!error) {
                if (host.activity.favoritesStore.isFeedbackDialogEnabled() && !DialogHelper.shown) {
                    dialogHelper.showFeedbackDialog(host.activity, host.activity.favoritesStore, false);
                } else {
                    host.activity.adManager.showInterstitial(true);
                }
            } else if (host.activity.favoritesStore.isFeedbackDialogEnabled() && !DialogHelper.shown) {
                dialogHelper.showFeedbackDialog(host.activity, host.activity.favoritesStore, false);
            }
        }
    }
}
