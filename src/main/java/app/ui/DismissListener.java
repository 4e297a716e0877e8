/*
 * Dialog dismiss hook that stops the WallpaperDownloadTimer if it is still running; a null timer
 * or one already stopped is left as it is.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {

    public final WallpaperDownloadTimer timer;

    public DismissListener(DialogHelper dialogHelper, WallpaperDownloadTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (timer != null) {
            if (timer.running) {
                timer.stop();
            }
        }
    }
}
