/*
 * Robolectric tests for the main wallpapers screen, driven through real views. Each test builds
 * WallpapersActivity with start(), reads rows with list(), row() and names(), and moves between
 * screens with tab(), menu() and search(). setUp stores a consent choice before every test, so the
 * consent form only appears where a test clears it. Favourites, dialog flags and votes are read
 * back from shared preferences or from the test API held by Host, and Host.settle runs after every
 * test.
 */
package com.zendedor.animewallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AnimeAdapter;
import app.adapter.WallpaperAdapter;
import app.ads.NativeAds;
import app.fragment.*;
import app.model.AnimeItem;
import app.model.WallpaperInfo;
import app.ui.LocalStore;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final String PKG = "com.zendedor.animewallpapers";

    @After
    public void settle() {
        Host.settle();
    }

    @Before
    public void setUp() {
        Host.api();
        // Storing a consent status here keeps the consent form from opening on start, so later
        // assertions about the latest dialog only see what the test itself opened.
        consent().edit().putString("status", "PERSONALIZED").commit();
    }

    static SharedPreferences consent() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent", 0);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("animewallpapers_local_db", 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds and sets up the activity, then drains the main looper so anything posted during setup
     * runs before the test inspects views.
     */
    static WallpapersActivity start() {
        WallpapersActivity a = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        idle();
        return a;
    }

    static RecyclerView list(Activity a, int id, int n) {
        RecyclerView[] r = new RecyclerView[1];
        // A one-element array lets the lambda keep the view it found. The wait ends only once the
        // list exists, has an adapter and holds exactly n items, ads included.
        Host.waitFor(() -> (r[0] = a.findViewById(id)) != null && r[0].getAdapter() != null && r[0].getAdapter().getItemCount() == n);
        return r[0];
    }

    static View row(RecyclerView rv, int i) {
        // Rows are taken from the children of the list's first child, so index i counts every row,
        // ad rows included.
        return ((ViewGroup) rv.getChildAt(0)).getChildAt(i);
    }

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView t = row(rv, i).findViewById(R.id.nameTV);
            // Rows without a name view, such as ad rows, are skipped, so with 14 items and 2 ads
            // the result holds 12 names.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static Fragment tab(WallpapersActivity a, int n) {
        ((ViewGroup) a.findViewById(R.id.bottom_nav_view)).getChildAt(n).performClick();
        idle();
        // Asserting exactly one added fragment checks that each tab replaces the previous fragment
        // rather than stacking on it.
        assertEquals(1, a.getSupportFragmentManager().added.size());
        return a.getSupportFragmentManager().added.get(0);
    }

    static Menu menu(Activity a) {
        // A fresh menu from a throwaway PopupMenu is filled by the activity's own options
        // callback, so each call gets newly inflated items and action views without needing an
        // action bar.
        Menu m = new PopupMenu(a, a.findViewById(R.id.container)).getMenu();
        a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, m);
        return m;
    }

    static void search(Activity a, String q) {
        ((SearchView) menu(a).findItem(R.id.search).getActionView()).setText(q);
    }

    static String next(Activity a) {
        // Throws a NullPointerException if no activity was started, so callers use it only where a
        // start is expected.
        return shadowOf(a).getNextStartedActivity().toUri(0);
    }

    @Test // job 2: home button toggles the drawer; each bottom tab puts a new fragment in the container
    public void mainScreen() {
        WallpapersActivity a = start();
        View drawer = a.findViewById(R.id.navView);
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, drawer.getVisibility());
        ViewGroup c = a.findViewById(R.id.container);
        Fragment first = a.getSupportFragmentManager().added.get(0);
        // After each tab switch, that fragment's root view must be the container's only child.
        assertSame(((WallpaperFragment) tab(a, 1)).rootView, c.getChildAt(0));
        assertSame(((AnimeFragment) tab(a, 2)).rootView, c.getChildAt(0));
        RemoteListFragment f = (RemoteListFragment) tab(a, 0);
        // Returning to tab 0 must create a new list fragment instead of reusing the one added at
        // start.
        assertNotSame(first, f);
        assertSame(f.mRootView, c.getChildAt(0));
        assertEquals(1, c.getChildCount());
    }

    @Test // job 3 + anime filter: rows from the API, ads at 1 and 11, case-blind name search without ads, tap through the interstitial
    public void onlineAnimes() {
        WallpapersActivity a = start();
        // 14 items are the 12 anime from the API plus ads at positions 1 and 11.
        RecyclerView rv = list(a, R.id.recyclerView, 14);
        assertEquals("4", ((TextView) row(rv, 0).findViewById(R.id.countTV)).getText().toString());
        assertEquals(Arrays.asList("Blade of Dawn", "Cherry Academy"), names(rv).subList(0, 2));
        assertEquals(12, names(rv).size());
        List<UnifiedNativeAd> ads = ((RemoteListFragment) a.getSupportFragmentManager().added.get(0)).nativeAds.nativeAdList;
        assertEquals(2, ads.size());
        assertSame(ads.get(0), ((UnifiedNativeAdView) row(rv, 1).findViewById(R.id.ad_view)).nativeAd);
        assertSame(ads.get(1), ((UnifiedNativeAdView) row(rv, 11).findViewById(R.id.ad_view)).nativeAd);
        Host.waitFor(() -> ((ImageView) row(rv, 0).findViewById(R.id.thumbnailIV)).getDrawable() != null);
        // Mixed case checks that matching ignores case. A single result also shows that ads are
        // left out of filtered lists.
        search(a, "dAWN");
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Blade of Dawn"), names(rv));
        search(a, "");
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 14);
        // Row 1 is an ad, so row 2 is the second name, Cherry Academy. Nothing starts until the
        // looper idles, because the interstitial runs first.
        row(rv, 2).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Cherry Academy", i.getStringExtra("anime"));
    }

    @Test // rule: ads go in only where the list reaches their row
    public void nativeAdsShortList() {
        // Three rows are too short for the ad at position 11, so two ads load but only one goes
        // in. The list grows from 3 to 4, with the first ad at row 1.
        ArrayList<AnimeItem> rows = new ArrayList<>(Arrays.asList(new AnimeItem(null), new AnimeItem(null), new AnimeItem(null)));
        NativeAds n = new NativeAds(RuntimeEnvironment.getApplication(), new AnimeAdapter(RuntimeEnvironment.getApplication(), rows, null));
        n.loadNativeAds();
        idle();
        assertEquals(2, n.nativeAdList.size());
        assertEquals(4, rows.size());
        assertSame(n.nativeAdList.get(0), rows.get(1).nativeAd);
    }

    static void fav(RecyclerView rv, int i) {
        row(rv, i).findViewById(R.id.favoriteIV).performClick();
    }

    @Test // job 4: the heart adds/removes the anime set; the favourite tab lists it, searchable, and drops un-favoured rows
    public void favouriteAnimes() {
        WallpapersActivity a = start();
        RecyclerView rv = list(a, R.id.recyclerView, 14);
        fav(rv, 0);
        fav(rv, 2);
        fav(rv, 3);
        // Clicking row 3 a second time removes it again, so only the hearts on rows 0 and 2 stay
        // in the stored set.
        fav(rv, 3);
        String set = prefs().getStringSet("anime", null).toString();
        // The stored set is checked through its string form, so this only checks that the names
        // appear inside the stored entries.
        assertTrue(set.contains("Blade of Dawn") && set.contains("Cherry Academy") && !set.contains("Crimson"));
        tab(a, 2);
        RecyclerView fl = list(a, R.id.recyclerView, 2);
        assertEquals(new HashSet<>(Arrays.asList("Blade of Dawn", "Cherry Academy")), new HashSet<>(names(fl)));
        search(a, "cherry");
        Host.waitFor(() -> fl.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Cherry Academy"), names(fl));
        // Un-favouriting inside a filtered favourite list removes the row at once and deletes it
        // from the stored set.
        fav(fl, 0);
        assertEquals(0, fl.getAdapter().getItemCount());
        assertFalse(prefs().getStringSet("anime", null).toString().contains("Cherry"));
    }

    static WallpaperInfo info(int id, String anime, String name, String tags) {
        WallpaperInfo w = new WallpaperInfo();
        w.id = id;
        // The link points at the test API's image path for this id, so thumbnails can load.
        w.link = Host.api.baseUrl() + "images/" + id + ".png";
        w.category = anime;
        w.subCategory = name;
        w.collections = tags;
        return w;
    }

    @Test // job 10 + WallpaperFilter: the tab lists the saved set with remove buttons; search by name, category, tags; empty restores
    public void favouriteWallpapers() {
        // The three entries are stored as JSON through LocalStore before the activity starts, so
        // the favourite tab reads them on its first load.
        LocalStore s = new LocalStore(RuntimeEnvironment.getApplication());
        Set<String> set = new HashSet<>();
        for (WallpaperInfo w : new WallpaperInfo[]{info(11, "Blade of Dawn", "Akira Dawn", "hero,action"),
                info(22, "Cherry Academy", "Hana Academy", "school,friends"), info(31, "Crimson Pilot", "Akira Pilot", "mecha,space")})
            set.add(s.gson.toJson(w));
        s.prefs.edit().putStringSet("wallpaper", set).commit();
        WallpapersActivity a = start();
        tab(a, 1);
        RecyclerView rv = list(a, R.id.grid, 3);
        // Each query tests one field. "hana" matches a name, "CRIMSON" a category and "hero" the
        // tags. "akira" matches two names, and the empty query brings back all 3.
        String[] q = {"hana", "CRIMSON", "hero", "akira", ""};
        int[] n = {1, 1, 1, 2, 3};
        for (int k = 0; k < q.length; k++) {
            search(a, q[k]);
            // The expected count is copied into a local because the lambda needs an effectively
            // final value.
            int want = n[k];
            Host.waitFor(() -> rv.getAdapter().getItemCount() == want);
        }
        // The first displayed item is captured before removal so the test can confirm afterwards
        // that it is no longer a favourite.
        WallpaperInfo gone = ((WallpaperAdapter) rv.getAdapter()).displayedItems.get(0);
        View remove = rv.findViewById(R.id.removeBTN);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, s.prefs.getStringSet("wallpaper", null).size());
        assertFalse(s.isImageFavorite(gone));
    }

    @Test // job 11: each drawer item and the header rate button open the right screen or link
    public void drawerItems() {
        WallpapersActivity a = start();
        ViewGroup nav = a.findViewById(R.id.navView);
        String store = "market://details?id=" + PKG;
        String[] want = {store, "developer?id=", "CHOOSER", "SettingsActivity", "AboutUsActivity", "instagram.com", "termly.io"};
        for (int k = 0; k < want.length; k++) {
            shadowOf(a).clickMenuItem(android.R.id.home);
            // Each pass reopens the drawer first, because clicking an item must close it. Menu
            // items start at child 1 of the drawer.
            nav.getChildAt(k + 1).performClick();
            assertEquals(View.GONE, nav.getVisibility());
            Intent i = shadowOf(a).getNextStartedActivity();
            assertTrue(i.toUri(0), i.toUri(0).contains(want[k]));
            // The third item starts a chooser whose wrapped share intent carries text ending with
            // the package name.
            if (k == 2) assertTrue(((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(PKG));
        }
        nav.findViewById(R.id.navRateBTN).performClick();
        assertTrue(next(a).startsWith(store));
    }

    @Test // job 12: options menu settings opens SettingsActivity; GDPR shows the consent form
    public void optionsMenu() {
        WallpapersActivity a = start();
        Menu m = menu(a);
        a.onOptionsItemSelected(m.findItem(R.id.option_settings));
        assertTrue(next(a).contains("SettingsActivity"));
        // With consent already stored, no alert dialog exists until the consent option is chosen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        a.onOptionsItemSelected(m.findItem(R.id.option_gdpr));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test // job 15: no sheet on the first launch; on the second rate, instagram, "don't ask again" stops it
    public void ratingSheet() {
        start();
        // The first launch shows no sheet. The second start in the same test is the launch that
        // shows it.
        assertNull(ShadowDialog.getLatestDialog());
        WallpapersActivity a = start();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.rateBTN).performClick();
        assertTrue(next(a).startsWith("market://details?id=" + PKG));
        d.findViewById(R.id.instagramBTN).performClick();
        assertTrue(next(a).contains("instagram.com"));
        d.findViewById(R.id.rateCB).performClick();
        assertFalse(prefs().getBoolean("rating_dialog", true));
        start();
        // After "don't ask again", a third start opens no new dialog, so the latest dialog is
        // still the old one.
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test // job 16: back asks for feedback; yes/no vote to the API and end the app; not now ends it without a vote
    public void feedbackOnBack() {
        // Votes already recorded are taken as a baseline, so the counts below only measure this
        // test.
        List<String> votes = Host.api.votes();
        int[] button = {R.id.likeNotNow, R.id.likeNO, R.id.likeYES};
        for (int k = 0; k < 3; k++) {
            // The flag is reset each pass so every launch asks again.
            prefs().edit().putBoolean("feedback_dialog", true).commit();
            WallpapersActivity a = start();
            a.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(button[k]).performClick();
            assertTrue(a.isFinishing());
            // Only "not now" leaves the flag set; both votes clear it.
            assertEquals(k == 0, prefs().getBoolean("feedback_dialog", true));
            // Not now adds 0 votes, no adds 1 and yes adds 2 in total, so after pass k the API
            // holds baseline plus k.
            int want = votes.size() + k;
            Host.waitFor(() -> Host.api.votes().size() == want);
        }
        assertEquals(Arrays.asList(PKG + "=false", PKG + "=true"), Host.api.votes().subList(votes.size(), votes.size() + 2));
    }

    @Test // job 19: unknown consent shows the form at start; the stored choice keeps it away
    public void consentForm() {
        // Clearing the consent store makes the status unknown, which is the case that shows the
        // form on start.
        consent().edit().clear().commit();
        start();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("PERSONALIZED", consent().getString("status", null));
        start();
        // The stored choice means the next start opens no new alert, so the latest alert is still
        // the closed one.
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(d.isShowing());
    }
}
