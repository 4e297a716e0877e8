/*
 * Sorts the adapter's displayed wallpapers by date, newest first and in place. It then posts to
 * the main thread to hide loadingView, refresh the list and reset the shared sortMode to 0. The UI
 * steps are posted because views may only be touched on the main thread.
 */
package app.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Collections;

public class SortTask implements Runnable{

    public final WallpaperAdapter adapter;
    public final RelativeLayout loadingView;

    public SortTask(WallpaperAdapter adapter,
                    RelativeLayout loadingView) {
        this.adapter = adapter;
        this.loadingView = loadingView;
    }

    @Override
    public void run() {
        Collections.sort(adapter.displayedItems, adapter.sortByDateDesc);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
                adapter.observable.notifyChanged();
                WallpaperAdapter.sortMode = 0;
            }
        });
    }
}
