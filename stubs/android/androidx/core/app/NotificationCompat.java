// Stand-in for NotificationCompat (androidx.core): only its Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {

    public static class Builder {
        /** Holds the small icon the app sets. */
        public final Notification notification = new Notification();
        /** Custom content view. */
        public RemoteViews contentView;
        /** Content intent. */
        public PendingIntent contentIntent;

        public final Context context;
        public final String channelId;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /** Builds the notification. */
        public Notification build() {
            // Only the small icon, custom view and intent carry over; anything else set on the
            // notification field is dropped.
            return new Notification.Builder(context, channelId)
                    .setSmallIcon(notification.icon)
                    .setCustomContentView(contentView)
                    .setContentIntent(contentIntent)
                    .build();
        }
    }
}
