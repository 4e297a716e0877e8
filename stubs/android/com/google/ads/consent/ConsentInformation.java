// Stand-in for the consent SDK's consent information (com.google.ads.consent.ConsentInformation).
// The status lives in SharedPreferences "consent", key "status" (UNKNOWN until the user chose);
// nothing is fetched.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

public class ConsentInformation {
    public final Context context;
    public final SharedPreferences preferences;

    public ConsentInformation(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        // Each call makes a new object where the consent SDK keeps one instance, but all of them
        // share the same preferences.
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Every device is a test device, as no real ads are served here. */
    public boolean isTestDevice() {
        return true;
    }

    public String getHashedDeviceId() {
        // This returns the raw ANDROID_ID, not the hash the consent SDK returns.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public ConsentStatus status() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void store(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).commit();
    }

    /** Reports the stored status to the listener on the main thread. */
    public static class ConsentInfoUpdateTask {
        public final ConsentInformation information;
        public final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.information = information;
            this.listener = listener;
        }

        /**
         * Nothing is fetched and onFailedToUpdateConsentInfo is never called, so the status is
         * only what store() saved.
         */
        public void execute(Void... params) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onConsentInfoUpdated(information.status());
                }
            });
        }
    }
}
