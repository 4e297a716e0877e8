/*
 * Each run calls the timer's tick once, and tick reposts this same runnable.
 */
package app.ui;

public class TickRunnable implements Runnable {
    public final WallpaperDownloadTimer timer;

    public TickRunnable(WallpaperDownloadTimer wallpaperDownloadTimer) {
        this.timer = wallpaperDownloadTimer;
    }

    @Override
    public void run() {
        timer.tick();
    }
}
