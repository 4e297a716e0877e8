// Stand-in for NotificationCompat.Builder (androidx.core), under the name the app's code uses.
package a.i.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class i {
    /** Holds the small icon the app sets. */
    public final Notification N = new Notification();
    /** Custom content view. */
    public RemoteViews F;
    /** Content intent. */
    public PendingIntent f;

    public final Context context;
    public final String channelId;

    public i(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Builds the notification. */
    public Notification a() {
        return new Notification.Builder(context, channelId)
                .setSmallIcon(N.icon)
                .setCustomContentView(F)
                .setContentIntent(f)
                .build();
    }
}
