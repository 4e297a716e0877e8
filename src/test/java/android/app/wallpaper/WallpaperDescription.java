/*
 * Supplies the one method the test runtime's WallpaperManager shadow calls, returning an empty set
 * of crop hints every time.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Test host fix: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which
 * the SDK 35 framework jar lacks, so WallpaperManager can't load without it. Only what the
 * shadow calls.
 */
public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
