/*
 * Turns incoming push messages into custom wallpaper notifications. onMessageReceived first builds
 * a string map from the message bundle, unless the message already holds one, then picks a
 * localized title and body. It drops messages that are not important unless the current hour is
 * listed, and hands the rest to showNotification. showNotification fills a RemoteViews layout and
 * loads the image synchronously. It chooses which activity or URL a tap opens, posts under one
 * fixed id, and plays a sound unless the user muted it.
 */
package com.zendedor.animewallpapers.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.util.Executors;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zendedor.animewallpapers.R;
import com.zendedor.animewallpapers.SplaashActivity;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Firebase messaging service showing a notification which loads a
 * Wallpaper.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Checked in this order against the device language, which must equal the code exactly after
     * lowercasing. A language is only used when both title_<code> and message_<code> are present.
     */
    public static final String[] supportedLanguages = new String[]{"ar", "es", "fr", "ja", "pt", "zh"};

    /**
     * With no usable link, a tap opens SplaashActivity.
     */
    public final void showNotification(String title, String message, String imageURL, String openURL) {
        Intent intent = new Intent(this, SplaashActivity.class);

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_new_wallpaper);

        // Customizing strings
        if (title != null && title.trim().length() > 0 && message != null && message.trim().length() > 0) {
            contentView.setTextViewText(R.id.notification_title, title);
            contentView.setTextViewText(R.id.notification_body_text, message);
        }

        // Loading online remote image
        if (imageURL != null && imageURL.trim().length() > 0) {
            try {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(MyFirebaseMessagingService.this).as(Bitmap.class).apply(RequestManager.DECODE_TYPE_BITMAP);
                // Use the image URL as the request's model
                requestBuilder.model = imageURL;
                requestBuilder.isModelSet = true;
                // get() blocks until the bitmap is decoded at 512x512. Any exception from the load
                // is printed, and the notification still goes out without the image.
                RequestFutureTarget<Bitmap> futureTarget = new RequestFutureTarget<>(512, 512);
                requestBuilder.into(futureTarget, futureTarget, requestBuilder, Executors.DIRECT_EXECUTOR);
                contentView.setImageViewBitmap(R.id.notification_image,
                                futureTarget.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (openURL != null && openURL.trim().length() > 0) {
            // A non-blank link replaces the splash intent with a VIEW intent for that URI, which
            // the system resolves to whatever app handles it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openURL));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous pending intent each time,
        // so a tap always carries the latest target.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The channel id here must match the one created below on Android O and later, or the
        // notification is not shown there.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "NewWallpaperNotificationID");
        notificationBuilder.notification.icon = R.drawable.icon;
        notificationBuilder.contentView = contentView;
        notificationBuilder.contentIntent = pendingIntent;

        Notification notification = notificationBuilder.build();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        
        // The channel is created before notify. Creating it again with the same id on later
        // messages does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String myNotificationChannelName = "New Amazing Wallpaper";
            NotificationChannel channel = new NotificationChannel("NewWallpaperNotificationID", myNotificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        
        if (notification != null) {
            // Fixed id 210 means each new notification replaces the one already shown rather than
            // stacking.
            manager.notify(210, notification);
        }

        // Play the notification sound unless the user muted notifications.
        SharedPreferences sharedPreferences = getSharedPreferences("animewallpapers_local_db", MODE_PRIVATE);
        // The default is false, so the sound plays unless mute_notification has been stored as
        // true.
        if (!sharedPreferences.getBoolean("mute_notification", false)) {

            // Play notification sound
            try {
                // The sound is loaded from the app's raw resource named notification. Any failure
                // is printed and does not affect the notification already posted.
                RingtoneManager.getRingtone(this, Uri.parse("android.resource://" + getPackageName() + "/raw/notification")).play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Collect the data payload once, skipping reserved keys
        if (remoteMessage.data == null) {
            Bundle bundle = remoteMessage.bundle;
            ArrayMap<String, String> data = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Non-string values are dropped, as are keys that belong to the messaging system
                // rather than the payload.
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, stringValue);
                    }
                }
            }
            remoteMessage.data = data;
        }

        // Handling message
        Map<String, String> payload = remoteMessage.data;
        String messageTitle = payload.get("title");
        String messageBody = payload.get("message");
        String imageUrl = payload.get("image");
        String openURL = payload.get("link");
        // Each ';'-separated entry of "hour" must parse as an integer. For example, "9;21" lets
        // non-important messages through only between 9:00–9:59 and 21:00–21:59; without "hour",
        // only important messages show.
        String[] hours = payload.get("hour") == null ? new String[0] : payload.get("hour").split(";");
        // The key is read exactly as spelled. parseBoolean gives false for null or any text other
        // than "true" (ignoring case), so a missing key counts as not important.
        boolean isImportant = Boolean.parseBoolean(payload.get("importatant"));

        // Customize language content
        String myLanguage = Locale.getDefault().getLanguage();
        for (String lang : supportedLanguages) {
            if (myLanguage.toLowerCase().equals(lang) && payload.get("title_" + lang) != null && payload.get("message_" + lang) != null) {
                messageTitle = payload.get("title_" + lang);
                messageBody = payload.get("message_" + lang);
                break;
            }
        }

        // Let's not notify the user if the message is not important
        // and current time in not one of the specified times.
        if (!isImportant) {
            // HOUR_OF_DAY runs 0–23 in the device's time zone. For example, at 21:30 with hour
            // "9;21", the entry 21 matches and the message is shown.
            int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            boolean doesMatch = false;
            for (String hour : hours) {
                if (currentHour == Integer.parseInt(hour)) {
                    doesMatch = true;
                    break;
                }
            }
            // With no matching hour, the message is dropped silently: no notification and no
            // sound.
            if (!doesMatch) {
                return;
            }
        }

        // Show notification
        showNotification(messageTitle, messageBody, imageUrl, openURL);
    }
}
