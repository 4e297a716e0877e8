package app.ui;

import android.content.DialogInterface;

/**
 * Stops a running timer when its dialog closes. The DialogHelper argument is not stored.
 */
public class DismissListener implements DialogInterface.OnDismissListener {

    public final WallpaperDownloadTimer state;

    public DismissListener(DialogHelper dialogHelper, WallpaperDownloadTimer state) {
        this.state = state;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (state != null) {
            if (state.running) {
                state.stop();
            }
        }
    }
}
