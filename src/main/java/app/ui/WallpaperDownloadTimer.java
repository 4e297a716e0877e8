/*
 * Counts whole seconds up to duration and tells the listener once when the count is reached. tick
 * adds one while below duration and always reposts tickRunnable a second later. stop cancels the
 * pending tick and drops the dialog but leaves elapsed as it is.
 */
package app.ui;

import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.zendedor.animewallpapers.ImageViewerActivity;

public class WallpaperDownloadTimer {
    public int duration;
    public Handler handler;
    public boolean running;
    public int elapsed;
    public Runnable tickRunnable;
    public CountdownListener listener;
    public AlertDialog dialog;

    public interface CountdownListener {

    }

    public WallpaperDownloadTimer(int duration) {
        this.duration = duration;
        this.running = false;
        this.handler = new Handler();
        this.tickRunnable = new TickRunnable(this);
    }

    public final void tick() {
        if (elapsed < duration) {
            elapsed += 1;
            if (elapsed == duration) {
                // The listener must be an ImageViewerActivity.DownloadCountdownListener, or the
                // cast throws; with duration 3 it is told on the third tick only.
                if (listener != null) {
                    ((ImageViewerActivity.DownloadCountdownListener) listener).countdownCompleted(dialog);
                }
            }
        }

        handler.postDelayed(tickRunnable, 1000);
    }

    public void stop() {
        this.running = false;
        this.dialog = null;
        handler.removeCallbacks(tickRunnable);
    }
}
