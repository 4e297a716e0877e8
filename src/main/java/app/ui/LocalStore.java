/*
 * Reads settings flags and checks or removes favorites in one preferences file. A favorite matches
 * only when gson.toJson of the given object equals a stored string exactly. Any change in a field
 * value or in the serialized form therefore leaves an old entry unmatched. Anime favorites live
 * under the key anime and wallpapers under wallpaper.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.model.AnimeItem;
import app.model.WallpaperInfo;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * Favorites and flags kept in private preferences. Favorites are stored as the strings produced by
 * gson.toJson, inside string sets.
 */
public class LocalStore {
    public SharedPreferences prefs;
    public Gson gson;

    public LocalStore(Context context) {
        prefs = context.getSharedPreferences("animewallpapers_local_db", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public boolean isMuted() {
        return prefs.getBoolean("mute_notification", false);
    }

    public boolean isAnimeFavorite(AnimeItem item) {
        String itemJson = gson.toJson(item);
        // A missing key yields the empty default set, so the answer is false.
        Set<String> items = prefs.getStringSet("anime", new HashSet<String>());

        for (String i : items) {
            Log.d("ANIME WALLPAPER 2", "Anime isFavorite: " + i);
            if (i.equals(itemJson)) {
                Log.d("ANIME WALLPAPER 2", "Anime isFavorite: " + true);
                return true;
            }
        }

        Log.d("ANIME WALLPAPER 2", "Anime isFavorite: " + false);
        return false;
    }

    public boolean isImageFavorite(WallpaperInfo image) {
        String imageJson = gson.toJson(image);
        Set<String> images = prefs.getStringSet("wallpaper", new HashSet<>());

        for (String i : images) {
            Log.d("ANIME WALLPAPER 2", "Image isFavorite: " + i);
            if (i.equals(imageJson)) {
                Log.d("ANIME WALLPAPER 2", "Image isFavorite: " + true);
                return true;
            }
        }

        Log.d("ANIME WALLPAPER 2", "Image isFavorite: " + false);
        return false;
    }

    @SuppressWarnings("unchecked")
    public void removeImageFavorite(WallpaperInfo image) {
        // The set returned by getStringSet must not be modified, so a copy is edited instead.
        HashSet<String> imageSet = new HashSet<>(prefs.getStringSet("wallpaper", new HashSet<String>()));
        String imageJson = gson.toJson(image);

        // Removing an entry that is not there leaves the set as it is, yet the set is still
        // written back.
        imageSet.remove(imageJson);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("wallpaper", (Set<String>) imageSet.clone());
        // commit writes synchronously, and its result is ignored.
        editor.commit();
    }

    public boolean isFeedbackDialogEnabled() {
        return prefs.getBoolean("feedback_dialog", true);
    }
}
