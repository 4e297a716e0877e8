// Stand-in for Firebase messaging's service (com.google.firebase.messaging.FirebaseMessagingService):
// the messaging host calls a(message) with each message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** A message arrived. */
    public void a(b.d.c.k.b_2 message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
