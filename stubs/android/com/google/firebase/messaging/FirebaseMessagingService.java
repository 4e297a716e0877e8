// Stand-in for Firebase messaging's service (com.google.firebase.messaging.FirebaseMessagingService):
// the messaging host calls onMessageReceived(message) with each message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** A message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null here; Firebase's own service returns a binder.
        return null;
    }
}
