/*
 * Static helpers shared by the screens: queued API calls for popularity and votes, count
 * formatting, version lookup, folder sizing, link rewriting and opening outside pages. None keeps
 * state, and the API calls go through ApiClient's single instance and return before the answer
 * arrives.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.model.WallpaperInfo;
import app.network.ApiClient;

import com.zendedor.animewallpapers.WallpapersActivity;

import java.io.File;
import java.util.Locale;

/**
 * The app's own helpers.
 */
public class AppHelpers {

    /**
     * Posts one popularity action for the image: 0 view, 1 download, 2 set as wallpaper.
     */
    public static void sendPopularity(WallpaperInfo info, int action) {
        // Queued asynchronously; PopularityCallback receives the answer.
        ApiClient.getInstance().createApi().popularity(info.id, info.table, action).enqueue(new PopularityCallback());
    }

    /**
     * Short text of a count: 999 stays "999", 1234 gives "1.2K", 2500000 gives "2.5M".
     */
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // Worked example: for 1234 the log ratio is about 1.03, so exp is 1; 1234 / 1000 = 1.234
        // prints as "1.2" and charAt(0) adds 'K'.
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));
    }

    /**
     * The app's version name.
     */
    public static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Size in bytes of everything under the folder.
     */
    public static long folderSize(File dir) {
        long size = 0;
        // listFiles returns null for a non-directory or an unreadable one, which then counts as 0
        // bytes.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? folderSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * The thumbnail link of an image link.
     */
    public static String thumbnailLink(String link) {
        // Replaces every occurrence, so ".../images/5.png" becomes ".../thumbnails/5.png".
        return link.replace("/images/", "/thumbnails/");
    }

    /**
     * Opens the app's store page, in the store app when there is one, else in the browser.
     */
    public static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Opens the developer's Instagram page.
     */
    public static void openInstagram(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_studio/")));
    }

    /**
     * Posts the user's vote with the package name; the answer is ignored.
     */
    public static void sendVote(boolean value) {
        // Needs WallpapersActivity.instance to be set, since its package name is sent.
        ApiClient.getInstance().createApi().vote(WallpapersActivity.instance.getPackageName(), value).enqueue(new StringCallback());
    }
}
