/*
 * Single shared holder for the save thread and for the listener that WallpaperSaver reports its
 * result to; getInstance creates it lazily under a lock.
 */
package app.ui;

public class ImageSaver {

    public static ImageSaver instance;

    public Thread thread;
    public SaveListener listener;

    public interface SaveListener {
        void onResult(boolean success, String message);
    }

    public static synchronized ImageSaver getInstance() {
        if (instance == null) {
            instance = new ImageSaver();
        }
        return instance;
    }
}
