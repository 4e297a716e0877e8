/*
 * Serves the tests and AppStart: api() starts one ApiServer and points the app at it through the
 * api.base_url property, waitFor drives the paused main looper while real threads work, and next
 * and start build whatever activity the app tried to open.
 */
package com.zendedor.animewallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.network.ApiClient;

/**
 * Plays the host's part for the start class and the tests: the API stand-in on this machine,
 * the main looper, and starting the activities that the app asks for.
 */
public final class Host {
    public static ApiServer api;

    /** Starts the API stand-in once and points the app at it. */
    public static ApiServer api() {
        if (api == null) {
            try {
                // Port 0 asks the system for any free port.
                api = ApiServer.start(0);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            System.setProperty("api.base_url", api.baseUrl());
            // Clearing the cached client drops one built for an earlier base URL.
            ApiClient.instance = null;
        }
        return api;
    }

    /** Points the app at a path of the stand-in that answers every call with 404 (on), or back at the stand-in. */
    public static void errorStatus(boolean on) {
        // Each switch also clears the cached client, as api() does.
        System.setProperty("api.base_url", api().baseUrl() + (on ? "missing/" : ""));
        ApiClient.instance = null;
    }

    /** Runs the main looper (and the clock) until the condition holds, failing after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is in wall-clock time, because idleFor moves the looper's own clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Advances the main looper's clock by 50 ms and runs every task due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real pause gives network threads time to deliver before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets answers still in flight reach the screens of the test that asked for them. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the activity to ask for another one, then starts it. */
    public static Activity next(Activity from) {
        // A one-slot array lets the lambda store the intent it found.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(intent[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs the activity through create, start and resume with the app's intent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
