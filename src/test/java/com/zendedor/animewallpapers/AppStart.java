/*
 * Drives the app end to end in one test: it starts the local API server, launches SplaashActivity,
 * follows it to WallpapersActivity and waits for the list to fill, recording each screen's visible
 * texts and a PNG of it. An optional push property is parsed into a Bundle and delivered to the
 * messaging service, and the first posted notification's texts are printed.
 */
package com.zendedor.animewallpapers;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.zendedor.animewallpapers.Services.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from its launcher activity against the API stand-in, prints the texts
 * of each screen reached and writes its screenshot under target/screens. With
 * -Dpush=key=value;key=value it also delivers that push payload and prints the notification.
 * Run by the README's start command, not by the plain test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Calling Host.api() first starts the server and points the app at it before the splash
        // sends its request.
        System.out.println("API stand-in at " + Host.api().baseUrl());
        // setup() drives create, start and resume, so the splash has sent its request by now.
        Activity splash = Robolectric.buildActivity(SplaashActivity.class).setup().get();
        show(splash, "1-splash");
        // Blocks until the splash asks for its next activity, then builds that activity.
        WallpapersActivity main = (WallpapersActivity) Host.next(splash);
        // The main list fills only when the API answer arrives, so the looper runs until the
        // adapter has a row.
        Host.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        show(main, "2-main");

        String push = System.getProperty("push");
        if (push != null && !push.isEmpty()) {
            deliver(push);
        }
    }

    /** Hands a payload to the messaging service as the messaging host would. */
    private void deliver(String push) {
        Bundle bundle = new Bundle();
        String last = null;
        // Example: "title=Hi;hour=9;21" gives title "Hi" and hour "9;21". A part starting with '='
        // has no key and is dropped, as is a bare part before any key.
        for (String part : push.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0 && last != null) {
                // A bare part continues the previous value, as in hour=9;21.
                bundle.putString(last, bundle.getString(last) + ";" + part);
            } else if (eq > 0) {
                last = part.substring(0, eq);
                bundle.putString(last, part.substring(eq + 1));
            }
        }
        // create() runs the service's onCreate before the message is handed in.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        if (posted.isEmpty()) {
            System.out.println("Push: no notification posted");
            return;
        }
        // Only the first posted notification is printed.
        Notification notification = posted.get(0);
        // The custom content view is inflated into a throwaway parent so its texts can be read.
        View content = notification.contentView.apply(context, new FrameLayout(context));
        List<String> texts = new ArrayList<>();
        texts(content, texts);
        System.out.println("Push: notification posted on channel " + notification.getChannelId() + ": " + texts);
    }

    private void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts);
        // Sizes are held at 1 or more, since createBitmap rejects a zero width or height, which a
        // root not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Relative to the working directory the test runs in.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screens/" + name + ".png");
    }

    static void texts(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so its texts are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
