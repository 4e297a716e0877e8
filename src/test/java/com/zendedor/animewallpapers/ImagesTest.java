/*
 * Tests for the image grid, the viewer and its wallpaper, download and share actions, run against
 * the local ApiServer. Each test opens a screen through Host, waits on the main looper with
 * Host.waitFor until the asynchronous answer shows, then checks the adapter's displayedItems, view
 * texts or api.counter values, the server's per-image count for an action (0 view, 1 download, 2
 * wallpaper). The app's static state is reset before every test, and after every test Host.settle
 * lets late answers land.
 */
package com.zendedor.animewallpapers;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import apiserver.ApiServer;
import app.adapter.WallpaperAdapter;
import app.fragment.RemoteListFragment;
import app.model.WallpaperInfo;
import app.ui.DialogHelper;
import app.ui.ImageDownloadController;
import app.ui.ImageLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest {
    /**
     * The same server for every test, started once by Host.api().
     */
    ApiServer api;

    @After
    public void settle() {
        Host.settle();
    }

    @Before
    public void setUp() {
        api = Host.api();
        // These are static, so without resetting them one test's sort mode, shown-dialog flag or
        // cached controller and loader would carry into the next.
        WallpaperAdapter.sortMode = 0;
        DialogHelper.shown = false;
        ImageDownloadController.instance = null;
        ImageLoader.instance = null;
    }

    // Job 5: grid in two columns, order after each tab, a tap opens the viewer at that position.
    @Test
    public void gridTabsAndTap() {
        ImagesActivity a = grid("Blade of Dawn");
        // Tab 0 order as the server first sends it.
        assertEquals(asList(11, 12, 13, 14), ids(a));
        assertEquals(2, row(a, 0).getChildCount());
        // Tab 1 shows the same images in reverse.
        tab(a, 1);
        assertEquals(asList(14, 13, 12, 11), ids(a));
        // Returning to tab 0 reloads, so the loading overlay shows until the new order, 13, 14,
        // 11, 12, arrives.
        tab(a, 0);
        assertEquals(View.VISIBLE, a.loadingLayout.getVisibility());
        Host.waitFor(() -> a.loadingLayout.getVisibility() == View.GONE);
        assertEquals(asList(13, 14, 11, 12), ids(a));
        a.recyclerView.scrollTo(0, 100);
        assertEquals(100, a.recyclerView.getScrollY());
        List<Integer> before = ids(a);
        // Tab 2 shuffles, which can repeat the old order, so it is tapped up to nine times until
        // the order changes; the set of ids must stay the same.
        for (int n = 0; n < 9 && ids(a).equals(before); n++) tab(a, 2);
        assertNotEquals(before, ids(a));
        assertEquals(new HashSet<>(before), new HashSet<>(ids(a)));
        // The test expects a reorder to bring the grid back to the top.
        Host.waitFor(() -> a.recyclerView.getScrollY() == 0);
        // Cell 1 of row 0 is position 1 in the two-column grid, so the viewer must open at page 1.
        row(a, 0).getChildAt(1).findViewById(R.id.imageView).performClick();
        ImageViewerActivity v = (ImageViewerActivity) Host.next(a);
        assertEquals(1, v.viewPager.getCurrentItem());
        // The viewer must share the grid's list object, not a copy of it.
        assertSame(a.imagesAdapter.displayedItems, ImageViewerActivity.images);
    }

    // Rule: broken images show the error image while kept, otherwise they leave the grid.
    @Test
    public void brokenImagesLeaveGrid() {
        ImagesActivity a = grid("Crimson Pilot");
        a.imagesAdapter.keepOnFailure = true;
        // Ids 98 and 99 land in the second cell of rows 0 and 1, the cells waited on below.
        a.imagesAdapter.displayedItems.add(1, info(98, "x"));
        a.imagesAdapter.displayedItems.add(info(99, "x"));
        // A full change makes the grid bind the new rows.
        a.imagesAdapter.observable.notifyChanged();
        for (int r = 0; r < 2; r++) {
            ImageView v = row(a, r).getChildAt(1).findViewById(R.id.imageView);
            Host.waitFor(() -> v.getDrawable() != null);
        }
        assertEquals(asList(31, 98, 32, 99), ids(a));
        // With keepOnFailure off, rebinding drops the broken images, leaving 31 and 32.
        a.imagesAdapter.keepOnFailure = false;
        a.imagesAdapter.observable.notifyChanged();
        Host.waitFor(() -> ids(a).equals(asList(31, 32)));
    }

    // Job 6: each page counts a view and shows its counts; the FAB menu opens and closes.
    @Test
    public void viewerPagesStatsAndMenu() {
        // View counters read before the viewer opens, so a rise shows this page counted its view.
        int v42 = api.counter(42, 0), v43 = api.counter(43, 0);
        // Opens at page 1, which is image 42.
        ImageViewerActivity a = viewer(1, "demon_harbor", 41, 42, 43);
        Host.waitFor(() -> api.counter(42, 0) > v42 && !text(a.downloadsText).equals("?"));
        stats(a, 42);
        a.viewPager.setCurrentItem(2, true);
        // Stats go back to "?" as soon as the page changes, before the new answer.
        assertEquals("?", text(a.viewsText));
        Host.waitFor(() -> api.counter(43, 0) > v43 && !text(a.downloadsText).equals("?"));
        stats(a, 43);
        int[] rows = {R.id.wallpaper_container, R.id.download_container, R.id.share_container, R.id.favorite_container};
        a.menuButton.performClick();
        for (int id : rows) assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        a.menuButton.performClick();
        // Hiding can take looper time, so each row is waited for.
        for (int id : rows) Host.waitFor(() -> a.findViewById(id).getVisibility() == View.GONE);
    }

    // Rule: stats stay "?" for an error answer and for an answer that comes after a page change.
    @Test
    public void statsStayUnknown() {
        int v41 = api.counter(41, 0);
        // Only created, not resumed, and started on image 41 with page 1 holding id 99.
        ImageViewerActivity a = viewer(false, 0, "demon_harbor", 41, 99);
        // The page moves before 41's answer can land, so that answer must be ignored.
        a.viewPager.setCurrentItem(1, true);
        long end = System.currentTimeMillis() + 1500;
        // Waits at least 1.5 s and until the server has counted 41's view, so its answer has had
        // time to arrive.
        Host.waitFor(() -> System.currentTimeMillis() > end && api.counter(41, 0) > v41);
        // Each of the three stats is "?", so the joined text is "???".
        assertEquals("???", text(a.viewsText) + text(a.downloadsText) + text(a.wallpaperText));
        assertEquals(View.INVISIBLE, a.infosContainer.getVisibility());
    }

    // Rule: when the API answers with an error status, the list, the grid and the stats stay empty.
    @Test
    public void errorStatus() {
        Host.errorStatus(true);
        try {
            WallpapersActivity m = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
            // The first fragment WallpapersActivity added, the remote anime list.
            RemoteListFragment f = (RemoteListFragment) m.getSupportFragmentManager().added.get(0);
            Host.waitFor(() -> f.loadingView.getVisibility() == View.GONE);
            assertNull(f.adapter);
            // ImagesCallback gets no body, goes through onFailure and never builds an adapter.
            ImagesActivity g = (ImagesActivity) Host.start(new Intent(m, ImagesActivity.class).putExtra("anime", "Blade of Dawn"));
            Host.waitFor(() -> g.loadingLayout.getVisibility() == View.GONE);
            assertNull(g.imagesAdapter);
            ImageViewerActivity a = viewer(0, "demon_harbor", 41);
            long end = System.currentTimeMillis() + 1000;
            Host.waitFor(() -> System.currentTimeMillis() > end);
            assertEquals("???", text(a.viewsText) + text(a.downloadsText) + text(a.wallpaperText));
            assertEquals(View.INVISIBLE, a.infosContainer.getVisibility());
        } finally {
            Host.errorStatus(false);
        }
    }

    // Job 7: home, lock, both; counts action 2; toast; feedback dialog after the first, closed by yes.
    @Test
    public void setAsWallpaper() {
        ImageViewerActivity a = viewer(0, "iron_samurai", 51);
        ShadowWallpaperManager wm = shadowOf(WallpaperManager.getInstance(a));
        int c = api.counter(51, 2);
        Bitmap home = null, lock = null;
        // which is the list row picked: 0 home screen, 1 lock screen, 2 both.
        for (int which = 0; which < 3; which++) {
            a.makeWallpaperFab.performClick();
            ViewGroup g = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("Set as", text((TextView) g.getChildAt(0)));
            ((ListView) g.getChildAt(1)).performItemClick(null, which, which);
            int n = which + 1;
            // After the n-th choice there must be n toasts and n more wallpaper counts.
            Host.waitFor(() -> ShadowToast.shownToastCount() == n && api.counter(51, 2) == c + n);
            assertEquals("Wallpaper changed", ShadowToast.getTextOfLatestToast());
            // Example: which = 1 leaves the home bitmap as the same object and replaces the lock
            // one; 0 does the reverse and 2 replaces both.
            assertEquals(which != 1, wm.getBitmap(FLAG_SYSTEM) != home);
            assertEquals(which != 0, wm.getBitmap(FLAG_LOCK) != lock);
            home = wm.getBitmap(FLAG_SYSTEM);
            lock = wm.getBitmap(FLAG_LOCK);
            // The feedback dialog appears after the first set and is still open on later rounds.
            assertTrue(a.dialogHelper.feedbackDialog.isShowing());
        }
        a.dialogHelper.feedbackDialog.findViewById(R.id.likeYES).performClick();
        assertFalse(a.dialogHelper.feedbackDialog.isShowing());
    }

    // Job 8: permissions asked; button after the ad loads; the reward counts and saves a PNG.
    @Test
    public void download() {
        ImageViewerActivity a = viewer(0, "lunar_knights", 61);
        String[] perms = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        a.downloadFab.performClick();
        // One click asks for write and read storage permissions together.
        assertArrayEquals(perms, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Denied results (-1) must not open the download dialog.
        a.onRequestPermissionsResult(123, perms, new int[]{-1, -1});
        assertNull(a.dialogHelper.downloadDialog);
        shadowOf(a.getApplication()).grantPermissions(perms);
        // After granting, results of 0 open it.
        a.onRequestPermissionsResult(123, perms, new int[]{0, 0});
        Dialog d = a.dialogHelper.downloadDialog;
        View b = d.findViewById(R.id.downloadBTN);
        assertTrue(d.isShowing());
        // The download button stays hidden until the ad has loaded.
        assertEquals(View.GONE, b.getVisibility());
        Host.waitFor(() -> b.getVisibility() == View.VISIBLE);
        // Captures the bytes written to the first inserted media row.
        ByteArrayOutputStream png = media(a);
        int c = api.counter(61, 1);
        b.performClick();
        Host.waitFor(() -> "Wallpaper saved in Pictures".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(c + 1, api.counter(61, 1));
        ContentValues v = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/Otaku Anime Wallpapers", v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Name format: "Wallpaper - " then 8 digits, an underscore, 8 or 9 digits and ".png".
        assertTrue(v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Wallpaper - \\d{8}_\\d{8,9}\\.png"));
        // The saved PNG decodes to the served image's width, 64 pixels.
        assertEquals(64, BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()).getWidth());
    }

    // Job 9: share offers the image as an image/png stream through a chooser.
    @Test
    public void share() {
        ImageViewerActivity a = viewer(0, "lunar_knights", 62);
        // Captures what ShareCallback writes to the first inserted media row.
        ByteArrayOutputStream png = media(a);
        a.shareFab.performClick();
        Intent[] i = new Intent[1];
        Host.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, i[0].getAction());
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        Intent send = i[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream is the first row inserted in the image collection, the one media() captures.
        assertEquals(Uri.parse(EXTERNAL_CONTENT_URI + "/1"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(64, BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()).getWidth());
    }

    ImagesActivity grid(String anime) {
        ImagesActivity a = (ImagesActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class).putExtra("anime", anime));
        // Both must hold: the adapter attached and the overlay gone.
        Host.waitFor(() -> a.imagesAdapter != null && a.loadingLayout.getVisibility() == View.GONE);
        return a;
    }

    ImageViewerActivity viewer(int position, String table, int... ids) {
        return viewer(true, position, table, ids);
    }

    ImageViewerActivity viewer(boolean show, int position, String table, int... ids) {
        // ImageViewerActivity reads its images from this static list, so it is filled before the
        // activity is built.
        ImageViewerActivity.images = new ArrayList<>();
        for (int id : ids) ImageViewerActivity.images.add(info(id, table));
        ActivityController<ImageViewerActivity> c = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("position", position));
        // show true runs setup through resume; false runs only create.
        return (show ? c.setup() : c.create()).get();
    }

    WallpaperInfo info(int id, String table) {
        WallpaperInfo w = new WallpaperInfo();
        w.id = id;
        w.table = table;
        // Example: id 41 gives baseUrl + "images/41.png".
        w.link = api.baseUrl() + "images/" + id + ".png";
        return w;
    }

    static List<Integer> ids(ImagesActivity a) {
        return a.imagesAdapter.displayedItems.stream().map(w -> w.id).collect(Collectors.toList());
    }

    static ViewGroup row(ImagesActivity a, int n) {
        // Row n is child n of the list's first child; each row holds one cell per column.
        return (ViewGroup) ((ViewGroup) a.recyclerView.getChildAt(0)).getChildAt(n);
    }

    static void tab(ImagesActivity a, int n) {
        // Tapping the n-th child of the bottom bar picks that tab.
        a.bottomNav.getChildAt(n).performClick();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    void stats(ImageViewerActivity a, int id) {
        int views = Integer.parseInt(text(a.viewsText));
        // The shown view count may come from before or after this page's own view was counted, so
        // it may trail the server by one.
        assertTrue(views == api.counter(id, 0) || views == api.counter(id, 0) - 1);
        assertEquals("" + api.counter(id, 1), text(a.downloadsText));
        assertEquals("" + api.counter(id, 2), text(a.wallpaperText));
        assertEquals(View.VISIBLE, a.infosContainer.getVisibility());
    }

    static ByteArrayOutputStream media(ImageViewerActivity a) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes to the URI ending in /1 go into this stream, so the test can decode them.
        shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }
}
