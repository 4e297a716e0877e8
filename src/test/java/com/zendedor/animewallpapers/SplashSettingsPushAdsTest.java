/*
 * Robolectric tests for the splash screen, settings, about screen, push notifications, ads and
 * ForwardingSink. Each test builds its own activity or service and checks the visible texts
 * through texts(), which hands the view tree to AppStart.texts. The splash test points the API
 * base URL at a closed port and clears the cached client, and its finally block puts both back.
 * The settings tests write a file of a chosen size into the cache folder, and the push tests post
 * a RemoteMessage straight to the messaging service and read the first notification back.
 */
package com.zendedor.animewallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;
import com.zendedor.animewallpapers.Services.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.network.ApiClient;
import bytestream.ForwardingSink;
import bytestream.Sink;
import bytestream.Timeout;

@RunWith(RobolectricTestRunner.class)
public class SplashSettingsPushAdsTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The tests read posted notifications back through this manager's shadow.
     */
    NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void settle() {
        Host.settle();
    }

    @Before
    public void api() {
        Host.api();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        AppStart.texts(v, out);
        return out;
    }

    // Splash: API unreachable at 2 s shows the panel; its button retries; with the API back the main screen opens.
    @Test
    public void splash() throws Exception {
        // Binding to port 0 gets a free port. Closing the socket at once leaves an address where
        // connections are refused.
        ServerSocket s = new ServerSocket(0);
        System.setProperty("api.base_url", "http://127.0.0.1:" + s.getLocalPort() + "/");
        s.close();
        // The cached client is cleared so it is not reused with the previous base URL.
        ApiClient.instance = null;
        try {
            long t = SystemClock.uptimeMillis();
            SplaashActivity a = Robolectric.buildActivity(SplaashActivity.class).setup().get();
            // Advancing the clock to 1.9 s after the start, plus a short real sleep for the failed
            // connection, checks that the panel is still hidden before the 2 s mark.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t + 1900 - SystemClock.uptimeMillis()));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, a.noInternetLayout.getVisibility());
            Host.waitFor(() -> a.noInternetLayout.getVisibility() == View.VISIBLE);
            System.setProperty("api.base_url", Host.api.baseUrl());
            ApiClient.instance = null;
            a.findViewById(R.id.tryAgainBTN).performClick();
            assertEquals(View.GONE, a.noInternetLayout.getVisibility());
            Intent[] i = new Intent[1];
            Host.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
            assertEquals(WallpapersActivity.class.getName(), i[0].getComponent().getClassName());
            assertTrue(a.isFinishing());
        } finally {
            // Restoring the URL and clearing the client again in finally keeps later tests off the
            // closed port even if an assertion fails.
            System.setProperty("api.base_url", Host.api.baseUrl());
            ApiClient.instance = null;
        }
    }

    static void cache(long size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin");
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // setLength creates a file of exactly this many bytes. Reusing the name c.bin means
            // each call replaces the previous size.
            r.setLength(size);
        }
    }

    static View row(Activity a, int i) {
        ListView l = a.findViewById(R.id.settingsLV);
        // The row is built straight from the adapter, so each call returns a fresh view that
        // reflects the current state.
        return l.getAdapter().getView(i, null, l);
    }

    static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    // Settings: rows, the mute box persists, clear cache shows the size and empties the cache folder.
    @Test
    public void settingsRows() throws Exception {
        // 1500 bytes is shown as "1.5 kB", which means sizes are counted in units of 1000.
        cache(1500);
        SettingsActivity a = settings();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < a.listView.getAdapter().getCount(); i++) rows.addAll(texts(row(a, i)));
        assertEquals(List.of("Application name", "Anime Wallpapers", "Privacy policy", "Rate this app",
                "Developed by", "Example Studio", "Version", "1.0", "Mute notifications", "Clear cache", "1.5 kB"), rows);
        row(a, 5).findViewById(R.id.checkbox).performClick();
        assertTrue(ctx.getSharedPreferences("animewallpapers_local_db", 0).getBoolean("mute_notification", false));
        // A newly built settings screen must read the stored flag and show the box checked.
        assertTrue(((CheckBox) row(settings(), 5).findViewById(R.id.checkbox)).isChecked());
        // Clicking row 6 deletes the cache files, after which the same row reports "0 B".
        a.listView.performItemClick(row(a, 6), 6, 6);
        assertEquals(0, ctx.getCacheDir().listFiles().length);
        assertEquals(List.of("Clear cache", "0 B"), texts(row(a, 6)));
    }

    // SettingsAdapter's size text: B up to 999, kB below the 999,950 step, MB from it.
    @Test
    public void cacheSizeText() throws Exception {
        long[] sizes = {999, 999949, 999999};
        // 999949 bytes is 999.949 kB and shows as "999.9 kB". 999999 would round to 1000.0 kB, so
        // it moves up to "1.0 MB".
        String[] want = {"999 B", "999.9 kB", "1.0 MB"};
        for (int i = 0; i < sizes.length; i++) {
            cache(sizes[i]);
            assertEquals(want[i], texts(row(settings(), 6)).get(1));
        }
    }

    // About screen: name, version, developer.
    @Test
    public void about() {
        Activity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(texts(a.getWindow().getDecorView())
                .containsAll(List.of("Anime Wallpapers", "Version 1.0", "Developed by Example Studio")));
    }

    Notification push(String... kv) {
        // Clearing earlier notifications makes sure the first one read back comes from this
        // message.
        nm.cancelAll();
        Bundle b = new Bundle();
        // Arguments are key/value pairs, so an odd count throws out of bounds.
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(b));
        List<Notification> n = shadowOf(nm).getAllNotifications();
        // Returns null when the service posted nothing.
        return n.isEmpty() ? null : n.get(0);
    }

    View content(Notification n) {
        // The custom content view is inflated into a throwaway parent so its texts and image can
        // be read.
        return n.contentView.apply(ctx, new FrameLayout(ctx));
    }

    static int hour(int plus) {
        // The result wraps past midnight. At hour 23, hour(2) is 1.
        return (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + plus) % 24;
    }

    // Push: an important message outside its hours posts the localised texts with the API image.
    @Test
    public void pushNotification() {
        Locale old = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            Notification n = push("title", "New", "message", "Look", "title_fr", "Nouveau", "message_fr", "Voir",
                    "image", Host.api.baseUrl() + "images/11.png", "hour", hour(1) + ";" + hour(2), "importatant", "true");
            View v = content(n);
            assertEquals(List.of("Nouveau", "Voir"), texts(v));
            ImageView img = v.findViewById(R.id.notification_image);
            assertEquals(64, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());
        } finally {
            Locale.setDefault(old);
        }
    }

    // Push rules: hour window for non-important messages, none needed for important ones; a translation needs both title_xx and message_xx.
    @Test
    public void pushRules() {
        // Without the flag, a window that leaves out the current hour posts nothing.
        assertNull(push("title", "T", "message", "M", "hour", hour(1) + ";" + hour(2)));
        assertNotNull(push("title", "T", "message", "M", "importatant", "true"));
        Locale old = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            // Only title_fr is given, so the default texts are used. The window from the next hour
            // round to the current one includes now, so the message posts.
            assertEquals(List.of("T", "M"), texts(content(push("title", "T", "message", "M", "title_fr", "F",
                    "hour", hour(1) + ";" + hour(0)))));
        } finally {
            Locale.setDefault(old);
        }
    }

    // Ads: banner in R.id.adView; the interstitial shows on calls 1 and 6 and its close starts the intent.
    @Test
    public void ads() {
        ImagesActivity a = (ImagesActivity) Host.start(new Intent(ctx, ImagesActivity.class).putExtra("anime", "Blade of Dawn"));
        assertEquals(List.of("Ad"), texts(a.findViewById(R.id.adView)));
        Intent direct = new Intent("direct");
        for (int call = 1; call <= 6; call++) {
            // Calls 1 and 6 start nothing at once; only after the looper idles does an
            // ImageViewerActivity start appear. Calls 2 to 5 start the given intent directly and
            // nothing follows.
            a.adManager.startAfterAd(direct);
            Intent now = shadowOf(a).getNextStartedActivity();
            shadowOf(Looper.getMainLooper()).idle();
            Intent after = shadowOf(a).getNextStartedActivity();
            boolean ad = call == 1 || call == 6;
            assertEquals("call " + call, ad ? null : direct, now);
            assertEquals("call " + call, ad ? ImageViewerActivity.class.getName() : null,
                    after == null ? null : after.getComponent().getClassName());
        }
    }

    // ForwardingSink forwards timeout/flush/close to its delegate and refuses a null one.
    @Test
    public void forwardingSink() {
        Timeout t = new Timeout();
        List<String> calls = new ArrayList<>();
        Sink d = new Sink() {
            public Timeout timeout() { calls.add("timeout"); return t; }
            public void flush() { calls.add("flush"); }
            public void close() { calls.add("close"); }
        };
        // An empty anonymous subclass is used to build the sink, so every call below goes through
        // ForwardingSink's own methods.
        ForwardingSink f = new ForwardingSink(d) { };
        assertSame(t, f.timeout());
        f.flush();
        f.close();
        assertEquals(List.of("timeout", "flush", "close"), calls);
        // Passing a null delegate to the constructor throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ForwardingSink(null) { });
    }
}
